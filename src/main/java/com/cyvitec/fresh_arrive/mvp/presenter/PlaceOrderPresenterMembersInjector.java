/*
 * Assigns four framework objects to a PlaceOrderPresenter's fields.
 * PlaceOrderPresenterFactory.get() calls each static setter once, right after constructing the
 * presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlaceOrderPresenterMembersInjector
    implements MembersInjector<PlaceOrderPresenter> {
  /**
   * Does not modify the instance; field values come only from the static setters.
   */
  @Override
  public void injectMembers(PlaceOrderPresenter instance) {}

  /**
   * Writes the handler straight into errorHandler without a null check.
   */
  public static void injectErrorHandler(
      PlaceOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PlaceOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PlaceOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PlaceOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
