/*
 * Assigns the error handler, application, image loader and app manager directly to a
 * PayPwdPresenter's fields. PayPwdPresenterFactory calls these static methods after construction,
 * while injectMembers assigns nothing.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPwdPresenterMembersInjector implements dagger.MembersInjector<PayPwdPresenter> {
  @Override
  public void injectMembers(PayPwdPresenter instance) {}

  /**
   * Stores the given value, null included. The field must be reachable from this package for the
   * assignment to compile.
   */
  public static void injectErrorHandler(PayPwdPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PayPwdPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayPwdPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayPwdPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
