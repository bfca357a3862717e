/*
 * Static setters that ApplyEditPresenterFactory.get() uses to place the error handler,
 * application, image loader and app manager into a newly built ApplyEditPresenter, one field per
 * method.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyEditPresenterMembersInjector
    implements MembersInjector<ApplyEditPresenter> {

  /**
   * Leaves the instance untouched, so a presenter passed only through this method keeps all four
   * fields unset.
   */
  @Override
  public void injectMembers(ApplyEditPresenter instance) {}

  public static void injectErrorHandler(ApplyEditPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ApplyEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ApplyEditPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ApplyEditPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
