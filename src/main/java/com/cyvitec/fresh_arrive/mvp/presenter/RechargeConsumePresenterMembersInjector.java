/*
 * Static setters that RechargeConsumePresenterFactory.get() calls on a freshly built
 * RechargeConsumePresenter. Each writes one field directly, so that field must be reachable from
 * this package.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeConsumePresenterMembersInjector
    implements MembersInjector<RechargeConsumePresenter> {

  /**
   * Empty. A presenter passed here gets none of its four fields set.
   */
  @Override
  public void injectMembers(RechargeConsumePresenter instance) {}

  /**
   * Targets the errorHandler field, and a null argument is stored as is.
   */
  public static void injectErrorHandler(RechargeConsumePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RechargeConsumePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargeConsumePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargeConsumePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
