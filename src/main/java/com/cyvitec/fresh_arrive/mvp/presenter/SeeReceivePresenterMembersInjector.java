/*
 * Writes four framework objects into a SeeReceivePresenter's fields.
 * SeeReceivePresenterFactory.get() calls each static setter once, right after building the
 * presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SeeReceivePresenterMembersInjector
    implements MembersInjector<SeeReceivePresenter> {
  /**
   * Leaves the instance as it is; fields change only through the static setters.
   */
  @Override
  public void injectMembers(SeeReceivePresenter instance) {}

  /**
   * Assigns the handler to errorHandler exactly as passed, null included.
   */
  public static void injectErrorHandler(
      SeeReceivePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SeeReceivePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SeeReceivePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SeeReceivePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
