/*
 * Writes four fields of a DeliveryProgressPresenter directly through static setters, which
 * DeliveryProgressPresenterFactory calls right after construction. The error handler goes into the
 * field named rxErrorHandler, and the other three go into application, imageLoader and appManager.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryProgressPresenterInjector implements MembersInjector<DeliveryProgressPresenter> {
  /**
   * Leaves the instance as it is; the static setters below do the field writes.
   */
  @Override
  public void injectMembers(DeliveryProgressPresenter instance) {}

  public static void injectErrorHandler(DeliveryProgressPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }

  public static void injectApplication(DeliveryProgressPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DeliveryProgressPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DeliveryProgressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
