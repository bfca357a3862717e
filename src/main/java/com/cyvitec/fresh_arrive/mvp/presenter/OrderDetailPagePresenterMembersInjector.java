/*
 * Assigns four shared dependencies to fields of an OrderDetailPagePresenter through separate
 * static methods. Each is a plain field write with no null check.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPagePresenterMembersInjector
    implements MembersInjector<OrderDetailPagePresenter> {

  /**
   * Does nothing, so these fields remain unset unless each static method below is called.
   */
  @Override
  public void injectMembers(OrderDetailPagePresenter instance) {}

  /**
   * The handler lands in the presenter's rxErrorHandler field.
   */
  public static void injectErrorHandler(OrderDetailPagePresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderDetailPagePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderDetailPagePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDetailPagePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
