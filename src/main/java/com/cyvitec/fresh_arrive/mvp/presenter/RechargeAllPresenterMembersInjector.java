/*
 * Fills the errorHandler, application, imageLoader and appManager fields of a
 * RechargeAllPresenter, one static method per field, as RechargeAllPresenterFactory.get() does
 * right after construction.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeAllPresenterMembersInjector
    implements MembersInjector<RechargeAllPresenter> {

  /**
   * Performs no injection. Only the static methods below change the presenter.
   */
  @Override
  public void injectMembers(RechargeAllPresenter instance) {}

  /**
   * This is a direct assignment, so a null handler is stored without complaint.
   */
  public static void injectErrorHandler(RechargeAllPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RechargeAllPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargeAllPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargeAllPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
