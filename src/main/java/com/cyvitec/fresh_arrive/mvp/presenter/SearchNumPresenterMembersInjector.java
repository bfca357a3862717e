/*
 * Writes the error handler, application, image loader and app manager directly into a
 * SearchNumPresenter's fields. SearchNumPresenterFactory calls these static methods after
 * construction, while injectMembers leaves the instance as it is.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNumPresenterMembersInjector implements dagger.MembersInjector<SearchNumPresenter> {
  @Override
  public void injectMembers(SearchNumPresenter instance) {}

  /**
   * Assigns whatever is passed, null included, with no check. The field must be visible from this
   * package for the write to compile.
   */
  public static void injectErrorHandler(
      SearchNumPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchNumPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchNumPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchNumPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
