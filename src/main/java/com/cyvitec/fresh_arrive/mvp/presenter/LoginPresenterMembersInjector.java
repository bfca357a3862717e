/*
 * Assigns the error handler, application, image loader and app manager straight into a
 * LoginPresenter's fields. LoginPresenterFactory calls these static methods after construction,
 * while injectMembers does nothing.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements dagger.MembersInjector<LoginPresenter> {
  @Override
  public void injectMembers(LoginPresenter instance) {}

  /**
   * Stores the value unchanged, null included. The target field must be accessible from this
   * package for this to compile.
   */
  public static void injectErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
