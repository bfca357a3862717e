/*
 * Builds DetectReportPresenter objects under Dagger's Factory contract. For each get call, one
 * value is drawn from each of the six stored providers, and the presenter is constructed from the
 * DetectReportModel2 and the DetectReportView. The presenter is then passed to the static methods
 * of DetectReportPresenter_MembersInjector along with the error handler, application, image loader
 * and app manager. A new presenter is made on every call.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.DetectReportModel2;
import com.cyvitec.fresh_arrive.contract.DetectReportView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DetectReportPresenterFactory implements Factory<DetectReportPresenter> {
  /**
   * Supplies the DetectReportModel2 passed as the first constructor argument.
   */
  private final Provider<DetectReportModel2> modelProvider;

  /**
   * Supplies the DetectReportView passed as the second constructor argument.
   */
  private final Provider<DetectReportView> repositoryProvider;

  /**
   * Its value and the next three are handed over after construction through the injector rather
   * than through the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds on to the providers without invoking them.
   */
  public DetectReportPresenterFactory(
      Provider<DetectReportModel2> modelProvider,
      Provider<DetectReportView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public DetectReportPresenter get() {
    // Construction comes first so the injector calls have an instance; if a provider throws, no
    // presenter leaves get.
    DetectReportPresenter instance =
        new DetectReportPresenter(
            modelProvider.get(), repositoryProvider.get());
    DetectReportPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    DetectReportPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    DetectReportPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DetectReportPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Produces the same factory as the constructor, given the same six providers.
   */
  public static DetectReportPresenterFactory create(
      Provider<DetectReportModel2> modelProvider,
      Provider<DetectReportView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DetectReportPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
