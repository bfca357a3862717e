/*
 * Sets four framework objects on a PayResultPresenter by direct field writes, one static setter
 * each, so those fields must be reachable from this package.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayResultPresenterMembersInjector
    implements MembersInjector<PayResultPresenter> {
  /**
   * The instance entry point performs no assignment; values reach the presenter only through the
   * static setters.
   */
  @Override
  public void injectMembers(PayResultPresenter instance) {}

  /**
   * Stores the handler unchanged into errorHandler, null included.
   */
  public static void injectErrorHandler(
      PayResultPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PayResultPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayResultPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayResultPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
