/*
 * Static setters that CreateOrderPresenterFactory.get() calls right after constructing a
 * CreateOrderPresenter. Each one assigns a dependency straight to a field.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterMembersInjector
    implements MembersInjector<CreateOrderPresenter> {

  /**
   * No-op. Injection happens only through the static methods.
   */
  @Override
  public void injectMembers(CreateOrderPresenter instance) {}

  /**
   * Stores into rxErrorHandler, so the method name and the field name differ here.
   */
  public static void injectErrorHandler(CreateOrderPresenter instance, RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(CreateOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CreateOrderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CreateOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
