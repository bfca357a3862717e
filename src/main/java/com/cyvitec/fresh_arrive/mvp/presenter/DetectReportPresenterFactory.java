package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.DetectReportModel2;
import com.cyvitec.fresh_arrive.contract.DetectReportView;

import c.c.b_2;
import d.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DetectReportPresenter on every get() call. The second argument is a
 * DetectReportView read from repositoryProvider.
 */
public final class DetectReportPresenterFactory implements b_2<DetectReportPresenter> {
  private final a_2<DetectReportModel2> modelProvider;

  private final a_2<DetectReportView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<AppManager> appManagerProvider;

  /**
   * Keeps the suppliers without null checks. A null one fails only when get() dereferences it.
   */
  public DetectReportPresenterFactory(
      a_2<DetectReportModel2> modelProvider,
      a_2<DetectReportView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DetectReportPresenter get() {
    // Left-to-right evaluation fetches DetectReportModel2 before DetectReportView. Only these two
    // reach the constructor.
    DetectReportPresenter instance =
        new DetectReportPresenter(
            modelProvider.get(), repositoryProvider.get());
    // Injection goes through DetectReportPresenter_MembersInjector, whose first method is
    // injectRxErrorHandler, not injectErrorHandler. It runs after the constructor returns.
    DetectReportPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    DetectReportPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DetectReportPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DetectReportPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor with identical argument order.
   */
  public static DetectReportPresenterFactory create(
      a_2<DetectReportModel2> modelProvider,
      a_2<DetectReportView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new DetectReportPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
