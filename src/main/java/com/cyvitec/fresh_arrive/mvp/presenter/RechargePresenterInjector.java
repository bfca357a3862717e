package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import c.b_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field assignment on RechargePresenter. The four m-prefixed fields must stay
 * package-visible, and null is stored as given.
 */
public final class RechargePresenterInjector implements b_2<RechargePresenter> {
  public static void injectErrorHandler(RechargePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(RechargePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(RechargePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(RechargePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
