/*
 * Fills in four service fields of a DetectReportPresenter, one static setter per field. Each
 * setter is a direct assignment with no checks, so the presenter must already exist and the target
 * fields must not be private.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetectReportPresenter_MembersInjector implements dagger.MembersInjector<DetectReportPresenter> {
  @Override
  public void injectMembers(DetectReportPresenter instance) {}

  public static void injectRxErrorHandler(DetectReportPresenter instance,
      RxErrorHandler rxErrorHandler) {
    // The handler goes into the field named rxErrorHandler on this presenter.
    instance.rxErrorHandler = rxErrorHandler;
  }

  public static void injectApplication(DetectReportPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(DetectReportPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(DetectReportPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
