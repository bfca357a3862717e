/*
 * Writes four framework dependencies into MyInfoPresenter fields, one static method per field, for
 * a caller to apply after the presenter is constructed.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfoPresenterMembersInjector implements MembersInjector<MyInfoPresenter> {
  @Override
  public void injectMembers(MyInfoPresenter instance) {}

  /**
   * Each setter assigns the field directly, so these fields must stay accessible from this
   * package; the value is stored as given, null included.
   */
  public static void injectRxErrorHandler(MyInfoPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(MyInfoPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MyInfoPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MyInfoPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
