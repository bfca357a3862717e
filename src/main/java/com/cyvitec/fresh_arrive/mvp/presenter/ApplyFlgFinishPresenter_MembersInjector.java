/*
 * Sets the error handler, application, image loader and app manager fields of an
 * ApplyFlgFinishPresenter through four static setters. ApplyFlgFinishPresenter_Factory.get calls
 * all four, in that order, right after it constructs the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFlgFinishPresenter_MembersInjector implements dagger.MembersInjector<ApplyFlgFinishPresenter> {
  @Override
  public void injectMembers(ApplyFlgFinishPresenter instance) {}

  public static void injectRxErrorHandler(ApplyFlgFinishPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // A plain field write with no checks, so a null handler is stored exactly as given.
    instance.errorHandler = rxErrorHandler;
  }

  public static void injectApplication(ApplyFlgFinishPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyFlgFinishPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyFlgFinishPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
