/*
 * Writes four fields of an OrderFgtAllPresenter directly through static setters: mErrorHandler,
 * mApplication, mImageLoader and mAppManager. OrderFgtAllPresenterFactory calls these setters once
 * the presenter has been constructed.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtAllPresenterInjector implements MembersInjector<OrderFgtAllPresenter> {
  /**
   * Does nothing to the instance; the fields are set by the static methods below.
   */
  @Override
  public void injectMembers(OrderFgtAllPresenter instance) {}

  public static void injectErrorHandler(OrderFgtAllPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(OrderFgtAllPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderFgtAllPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderFgtAllPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
