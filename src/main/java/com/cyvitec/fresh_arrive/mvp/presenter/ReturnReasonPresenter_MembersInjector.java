/*
 * Writes the error handler, application, image loader and app manager into a ReturnReasonPresenter
 * through four static setters. ReturnReasonPresenter_Factory.get calls these setters right after
 * it constructs the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReturnReasonPresenter_MembersInjector implements dagger.MembersInjector<ReturnReasonPresenter> {
  @Override
  public void injectMembers(ReturnReasonPresenter instance) {}

  public static void injectRxErrorHandler(ReturnReasonPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // Stored in the field named errorHandler by direct assignment, with no check for null.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ReturnReasonPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReturnReasonPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReturnReasonPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
