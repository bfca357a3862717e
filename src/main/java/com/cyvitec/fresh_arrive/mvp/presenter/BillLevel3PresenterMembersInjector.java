/*
 * Writes four framework objects into a BillLevel3Presenter's fields.
 * BillLevel3PresenterFactory.get() calls these static setters right after construction. The error
 * handler goes into a field named rxErrorHandler, not errorHandler.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel3PresenterMembersInjector
    implements MembersInjector<BillLevel3Presenter> {
  /**
   * Does nothing to the presenter; only the static setters assign fields.
   */
  @Override
  public void injectMembers(BillLevel3Presenter instance) {}

  /**
   * The parameter is named errorHandler, but the target field is rxErrorHandler; the value is
   * stored as passed, null included.
   */
  public static void injectErrorHandler(
      BillLevel3Presenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(BillLevel3Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BillLevel3Presenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BillLevel3Presenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
