/*
 * Writes four fields of a RechargePresenter directly: errorHandler, application, imageLoader and
 * appManager. RechargePresenterFactory calls these setters right after it constructs the
 * presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenterInjector implements MembersInjector<RechargePresenter> {
  /**
   * Leaves the instance untouched; the fields come from the static setters below.
   */
  @Override
  public void injectMembers(RechargePresenter instance) {}

  public static void injectErrorHandler(RechargePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RechargePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RechargePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RechargePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
