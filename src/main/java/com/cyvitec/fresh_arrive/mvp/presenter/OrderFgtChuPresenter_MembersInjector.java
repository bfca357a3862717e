/*
 * Assigns the four framework services of an OrderFgtChuPresenter through static setters. Each
 * setter writes one m-prefixed field directly, so the presenter must be constructed before they
 * run and any earlier value is replaced.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtChuPresenter_MembersInjector implements dagger.MembersInjector<OrderFgtChuPresenter> {
  @Override
  public void injectMembers(OrderFgtChuPresenter instance) {}

  public static void injectRxErrorHandler(OrderFgtChuPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Direct assignment with no checks; a null handler is stored as null.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(OrderFgtChuPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(OrderFgtChuPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(OrderFgtChuPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
