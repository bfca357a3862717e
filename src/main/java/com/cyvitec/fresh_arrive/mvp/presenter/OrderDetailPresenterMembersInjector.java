/*
 * Static setters that OrderDetailPresenterFactory.get() calls after constructing an
 * OrderDetailPresenter. Each overwrites one field, so a repeated call replaces the earlier value.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterMembersInjector
    implements MembersInjector<OrderDetailPresenter> {

  /**
   * Empty, so passing a presenter here injects none of the four fields.
   */
  @Override
  public void injectMembers(OrderDetailPresenter instance) {}

  /**
   * Writes to rxErrorHandler, although the method keeps the errorHandler name.
   */
  public static void injectErrorHandler(OrderDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(OrderDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(OrderDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
