/*
 * Writes four framework dependencies (error handler, application, image loader, app manager)
 * straight into fields of CanApplyPresenter, one static method per field, so a caller can fill in
 * a presenter after it has been constructed.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CanApplyPresenterMembersInjector implements MembersInjector<CanApplyPresenter> {
  @Override
  public void injectMembers(CanApplyPresenter instance) {}

  /**
   * Each setter assigns the field directly, so the presenter's field must stay visible within this
   * package; renaming it or making it private breaks this method.
   */
  public static void injectRxErrorHandler(CanApplyPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(CanApplyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CanApplyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CanApplyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
