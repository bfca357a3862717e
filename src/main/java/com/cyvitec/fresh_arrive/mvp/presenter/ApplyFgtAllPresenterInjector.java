/*
 * Sets four fields of an ApplyFgtAllPresenter directly, namely errorHandler, application,
 * imageLoader and appManager, through one static setter each. ApplyFgtAllPresenterFactory calls
 * these setters right after it constructs the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFgtAllPresenterInjector implements MembersInjector<ApplyFgtAllPresenter> {
  /**
   * Leaves the instance unchanged; its fields are filled by the static setters below.
   */
  @Override
  public void injectMembers(ApplyFgtAllPresenter instance) {}

  public static void injectErrorHandler(ApplyFgtAllPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyFgtAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyFgtAllPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyFgtAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
