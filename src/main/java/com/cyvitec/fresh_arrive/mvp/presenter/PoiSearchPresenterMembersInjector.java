/*
 * Sets the four framework dependencies on a PoiSearchPresenter by writing its fields directly, one
 * static method per field.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchPresenterMembersInjector implements MembersInjector<PoiSearchPresenter> {
  @Override
  public void injectMembers(PoiSearchPresenter instance) {}

  /**
   * Writes the errorHandler field, not rxErrorHandler as in several sibling presenters.
   */
  public static void injectErrorHandler(PoiSearchPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PoiSearchPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The parameters carry an m prefix that the target fields lack; the value goes to imageLoader,
   * and injectAppManager likewise writes appManager.
   */
  public static void injectImageLoader(PoiSearchPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(PoiSearchPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }
}
