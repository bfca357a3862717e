/*
 * Writes four framework objects (error handler, Application, image loader, app manager) straight
 * into a BillLevel2Presenter's fields, with one static setter per field, so those fields must be
 * reachable from this package.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel2PresenterMembersInjector
    implements MembersInjector<BillLevel2Presenter> {
  /**
   * The instance entry point leaves the presenter untouched; fields receive values only through
   * the static setters below.
   */
  @Override
  public void injectMembers(BillLevel2Presenter instance) {}

  /**
   * Stores the handler exactly as passed, null included, with no check.
   */
  public static void injectErrorHandler(
      BillLevel2Presenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BillLevel2Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BillLevel2Presenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BillLevel2Presenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
