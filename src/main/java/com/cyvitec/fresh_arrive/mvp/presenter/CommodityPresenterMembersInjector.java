/*
 * Writes the error handler, application, image loader and app manager into a CommodityPresenter.
 * Each has its own static method that assigns the field directly and stores null as is.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommodityPresenterMembersInjector
    implements MembersInjector<CommodityPresenter> {

  /**
   * Empty, so calling it injects nothing. A caller must use the four static methods instead.
   */
  @Override
  public void injectMembers(CommodityPresenter instance) {}

  /**
   * The target field is rxErrorHandler, not errorHandler.
   */
  public static void injectErrorHandler(CommodityPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(CommodityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommodityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommodityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
