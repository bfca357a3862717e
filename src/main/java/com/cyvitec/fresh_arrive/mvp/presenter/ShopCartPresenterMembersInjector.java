/*
 * Static setters that ShopCartPresenterFactory.get() calls to place four framework dependencies
 * into a newly built ShopCartPresenter, writing each m-prefixed field directly.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterMembersInjector implements MembersInjector<ShopCartPresenter> {
  @Override
  public void injectMembers(ShopCartPresenter instance) {}

  /**
   * Direct assignment means mErrorHandler, mApplication, mImageLoader and mAppManager must remain
   * accessible from this package, or these setters stop compiling.
   */
  public static void injectMErrorHandler(ShopCartPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(ShopCartPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(ShopCartPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(ShopCartPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
