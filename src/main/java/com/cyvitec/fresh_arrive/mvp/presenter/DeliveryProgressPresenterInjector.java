package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import c.b_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters that assign DeliveryProgressPresenter fields directly, so those fields must stay
 * visible within this package. Values, including null, are stored unchecked.
 */
public final class DeliveryProgressPresenterInjector implements b_2<DeliveryProgressPresenter> {
  public static void injectErrorHandler(DeliveryProgressPresenter instance,
      RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(DeliveryProgressPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(DeliveryProgressPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(DeliveryProgressPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
