/*
 * Assigns the four framework services held by an ApplyFgtDaiPresenter, each through its own static
 * setter that writes one field directly on the given instance, so the presenter has to be
 * constructed before any of these setters is called.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFgtDaiPresenter_MembersInjector implements dagger.MembersInjector<ApplyFgtDaiPresenter> {
  @Override
  public void injectMembers(ApplyFgtDaiPresenter instance) {}

  public static void injectRxErrorHandler(ApplyFgtDaiPresenter instance, RxErrorHandler rxErrorHandler) {
    // A plain field write with no checks; a later call replaces the stored handler, and a null
    // argument is stored as null.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ApplyFgtDaiPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyFgtDaiPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyFgtDaiPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
