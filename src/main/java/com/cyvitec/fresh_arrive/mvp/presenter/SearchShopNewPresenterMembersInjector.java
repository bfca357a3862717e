/*
 * Sets four framework objects on a SearchShopNewPresenter through direct field writes.
 * SearchShopNewPresenterFactory.get() calls these static setters once each, right after
 * construction.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchShopNewPresenterMembersInjector
    implements MembersInjector<SearchShopNewPresenter> {
  /**
   * The instance entry point writes nothing; every field is filled only through the static
   * setters.
   */
  @Override
  public void injectMembers(SearchShopNewPresenter instance) {}

  /**
   * Stores the handler unchanged into errorHandler, accepting null.
   */
  public static void injectErrorHandler(
      SearchShopNewPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(SearchShopNewPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(SearchShopNewPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(SearchShopNewPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
