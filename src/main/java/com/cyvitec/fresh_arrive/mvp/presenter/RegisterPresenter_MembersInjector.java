/*
 * Sets the four framework service fields of a RegisterPresenter, one static setter each. Every
 * setter is a bare assignment, so the presenter must already exist and a later call overwrites the
 * earlier value.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_MembersInjector implements dagger.MembersInjector<RegisterPresenter> {
  @Override
  public void injectMembers(RegisterPresenter instance) {}

  public static void injectRxErrorHandler(RegisterPresenter instance, RxErrorHandler rxErrorHandler) {
    // The handler goes into the field named errorHandler, stored as given even when null.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(RegisterPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RegisterPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RegisterPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
