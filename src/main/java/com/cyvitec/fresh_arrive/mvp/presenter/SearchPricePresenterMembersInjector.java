/*
 * Sets a SearchPricePresenter's error handler, application, image loader and app manager by direct
 * field assignment. SearchPricePresenterFactory calls these static methods right after
 * construction, while injectMembers assigns nothing at all.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPricePresenterMembersInjector implements dagger.MembersInjector<SearchPricePresenter> {
  @Override
  public void injectMembers(SearchPricePresenter instance) {}

  /**
   * Stores the argument unchanged, with no null check. The field must be accessible from this
   * package for the assignment to compile.
   */
  public static void injectErrorHandler(
      SearchPricePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchPricePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchPricePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchPricePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
