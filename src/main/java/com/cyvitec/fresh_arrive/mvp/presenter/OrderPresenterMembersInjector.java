/*
 * Fills an OrderPresenter's error handler, application, image loader and app manager fields by
 * direct assignment. OrderPresenterFactory invokes these static methods after construction, and
 * injectMembers changes nothing.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenterMembersInjector implements dagger.MembersInjector<OrderPresenter> {
  @Override
  public void injectMembers(OrderPresenter instance) {}

  /**
   * The argument is stored with no check, null included. The field must be visible from this
   * package for the write to compile.
   */
  public static void injectErrorHandler(OrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(OrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
