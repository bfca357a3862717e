/*
 * Holds static setters that each copy one shared dependency into a field of an
 * AccountSecurityPresenter. Each field is assigned directly, so it must be visible within this
 * package.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountSecurityPresenterMembersInjector
    implements MembersInjector<AccountSecurityPresenter> {

  /**
   * Does nothing. The four fields are set only by calling the static methods below, one by one.
   */
  @Override
  public void injectMembers(AccountSecurityPresenter instance) {}

  /**
   * This is a plain assignment, so a null handler is stored as is.
   */
  public static void injectErrorHandler(AccountSecurityPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AccountSecurityPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AccountSecurityPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AccountSecurityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
