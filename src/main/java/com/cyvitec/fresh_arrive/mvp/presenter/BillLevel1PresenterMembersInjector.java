/*
 * Writes the error handler, application, image loader and app manager directly into a
 * BillLevel1Presenter. BillLevel1PresenterFactory calls these static methods right after
 * construction, while injectMembers assigns nothing.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel1PresenterMembersInjector implements dagger.MembersInjector<BillLevel1Presenter> {
  @Override
  public void injectMembers(BillLevel1Presenter instance) {}

  /**
   * Assigns the argument as is, null included. The field must be visible from this package for the
   * write to compile.
   */
  public static void injectErrorHandler(
      BillLevel1Presenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BillLevel1Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BillLevel1Presenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BillLevel1Presenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
