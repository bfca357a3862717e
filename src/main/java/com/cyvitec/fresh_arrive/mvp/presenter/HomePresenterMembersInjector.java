/*
 * Sets a HomePresenter's error handler, application, image loader and app manager by direct field
 * assignment through four static methods. injectMembers makes no change to the instance.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterMembersInjector implements dagger.MembersInjector<HomePresenter> {
  @Override
  public void injectMembers(HomePresenter instance) {}

  /**
   * No null check is made; whatever is passed is stored. The field must be reachable from this
   * package for the assignment to compile.
   */
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
