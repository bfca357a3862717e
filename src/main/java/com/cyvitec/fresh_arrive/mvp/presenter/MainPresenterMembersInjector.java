/*
 * Writes four framework objects (error handler, Application, image loader, app manager) into a
 * MainPresenter's fields, with one static setter per field, so the fields must be reachable from
 * this package.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterMembersInjector implements MembersInjector<MainPresenter> {
  /**
   * The instance entry point assigns nothing; all wiring goes through the static setters.
   */
  @Override
  public void injectMembers(MainPresenter instance) {}

  /**
   * Stores the argument as given, null included, with no validation.
   */
  public static void injectErrorHandler(
      MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
