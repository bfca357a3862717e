/*
 * Writes the error handler, application, image loader and app manager into a
 * FindPasswordPresenter, one static setter per field. FindPasswordPresenter_Factory.get calls
 * these setters immediately after building the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPasswordPresenter_MembersInjector implements dagger.MembersInjector<FindPasswordPresenter> {
  @Override
  public void injectMembers(FindPasswordPresenter instance) {}

  public static void injectRxErrorHandler(FindPasswordPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The error handler is kept in the field named rxErrorHandler; the assignment does no null
    // check.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(FindPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FindPasswordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FindPasswordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
