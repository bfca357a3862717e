/*
 * Sets four fields on a BillCustomerSelectPresenter (error handler, application, image loader and
 * app manager) by assigning them directly, one static method per field. injectMembers leaves the
 * instance unchanged, so these values arrive only through the static methods.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillCustomerSelectPresenterMembersInjector
    implements dagger.MembersInjector<BillCustomerSelectPresenter> {
  @Override
  public void injectMembers(BillCustomerSelectPresenter instance) {}

  /**
   * Stores the argument as given, with no null check. The direct write compiles only while
   * errorHandler stays visible from this package, and the same holds for the other three methods.
   */
  public static void injectErrorHandler(
      BillCustomerSelectPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      BillCustomerSelectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      BillCustomerSelectPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      BillCustomerSelectPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
