package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModel2;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModule;

import c.c.b_2;
import d.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new DeliveryProgressPresenter on every get() call from six suppliers held in final
 * fields. Nothing is cached between calls.
 */
public final class DeliveryProgressPresenterFactory implements b_2<DeliveryProgressPresenter> {
  private final a_2<DeliveryProgressModel2> modelProvider;

  private final a_2<DeliveryProgressModule> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<AppManager> appManagerProvider;

  /**
   * The suppliers are stored without null checks. A null argument shows up only later, as a
   * NullPointerException when get() runs.
   */
  public DeliveryProgressPresenterFactory(
      a_2<DeliveryProgressModel2> modelProvider,
      a_2<DeliveryProgressModule> repositoryProvider,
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
  public DeliveryProgressPresenter get() {
    // Java evaluates arguments left to right, so the model is fetched before the
    // DeliveryProgressModule value. These two are the only constructor arguments.
    DeliveryProgressPresenter instance =
        new DeliveryProgressPresenter(
            modelProvider.get(), repositoryProvider.get());
    // The four fields below are set only after the constructor returns. The presenter's
    // constructor must not rely on them.
    DeliveryProgressPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DeliveryProgressPresenterInjector.injectApplication(instance, applicationProvider.get());
    DeliveryProgressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeliveryProgressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor with the same six arguments in the same order.
   */
  public static DeliveryProgressPresenterFactory create(
      a_2<DeliveryProgressModel2> modelProvider,
      a_2<DeliveryProgressModule> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new DeliveryProgressPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
