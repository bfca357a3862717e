/*
 * Builds RechargePresenter objects under Dagger's Factory contract. Each get call draws one value
 * from each of six stored providers and constructs the presenter from the RechargeModel2 and the
 * PaymentView. It then sets the error handler, application, image loader and app manager through
 * RechargePresenterInjector's static setters. Every call returns a new presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.PaymentView;
import com.cyvitec.fresh_arrive.contract.RechargeModel2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
  /**
   * Supplies the RechargeModel2 passed first to the constructor.
   */
  private final Provider<RechargeModel2> modelProvider;

  /**
   * Supplies the PaymentView passed second to the constructor.
   */
  private final Provider<PaymentView> repositoryProvider;

  /**
   * Read together with the next three providers after construction, for the setters.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the providers without requesting values.
   */
  public RechargePresenterFactory(
      Provider<RechargeModel2> modelProvider,
      Provider<PaymentView> repositoryProvider,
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
  public RechargePresenter get() {
    // Built first so the setters have an object to fill; a throwing provider prevents any return.
    RechargePresenter instance = new RechargePresenter(modelProvider.get(), repositoryProvider.get());
    RechargePresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    RechargePresenterInjector.injectApplication(instance, applicationProvider.get());
    RechargePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RechargePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Returns a factory equal to one made by the constructor with these providers.
   */
  public static RechargePresenterFactory create(
      Provider<RechargeModel2> modelProvider,
      Provider<PaymentView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RechargePresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
