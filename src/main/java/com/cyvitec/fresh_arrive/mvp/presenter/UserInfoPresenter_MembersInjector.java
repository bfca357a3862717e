/*
 * Writes the error handler, application, image loader and app manager into a UserInfoPresenter's
 * m-prefixed fields. UserInfoPresenter_Factory.get calls these four static setters right after it
 * constructs the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_MembersInjector implements dagger.MembersInjector<UserInfoPresenter> {
  @Override
  public void injectMembers(UserInfoPresenter instance) {}

  public static void injectRxErrorHandler(UserInfoPresenter instance, RxErrorHandler rxErrorHandler) {
    // Plain assignment to mErrorHandler; a null argument is stored as null.
    instance.mErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(UserInfoPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(UserInfoPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(UserInfoPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
