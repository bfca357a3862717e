/*
 * Writes four framework dependencies into the m-prefixed fields of SettingPresenter, one static
 * method per field, for use after the presenter exists.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterMembersInjector implements MembersInjector<SettingPresenter> {
  @Override
  public void injectMembers(SettingPresenter instance) {}

  /**
   * Method names embed the field names (injectMErrorHandler for mErrorHandler), so renaming a
   * field means renaming its setter and every caller.
   */
  public static void injectMErrorHandler(SettingPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SettingPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SettingPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SettingPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
