/*
 * Writes four fields of a TouSuEditPresenter directly: mErrorHandler, mApplication, mImageLoader
 * and mAppManager. TouSuEditPresenterFactory calls these setters once the presenter is
 * constructed.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TouSuEditPresenterInjector implements MembersInjector<TouSuEditPresenter> {
  /**
   * Makes no change to the instance; the static setters below assign the fields.
   */
  @Override
  public void injectMembers(TouSuEditPresenter instance) {}

  public static void injectErrorHandler(TouSuEditPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(TouSuEditPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(TouSuEditPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(TouSuEditPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
