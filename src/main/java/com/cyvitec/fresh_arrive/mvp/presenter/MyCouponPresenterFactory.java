/*
 * Produces a new MyCouponPresenter on every get() call. It passes a CouponModel and a CouponView
 * from their providers to the constructor. Afterwards it injects an error handler, the
 * Application, an image loader and an app manager through MyCouponPresenterMembersInjector's
 * static setters. The providers are captured once and reused for every presenter built, so shared
 * or fresh dependencies follow from what those providers do.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CouponModel;
import com.cyvitec.fresh_arrive.contract.CouponView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyCouponPresenterFactory implements Factory<MyCouponPresenter> {
  /**
   * Source of the CouponModel constructor argument; serviceProvider supplies the CouponView.
   */
  private final Provider<CouponModel> modelProvider;

  private final Provider<CouponView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyCouponPresenterFactory(
      Provider<CouponModel> modelProvider,
      Provider<CouponView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Field setting follows construction, so the presenter's constructor sees the four injected
   * fields still unset. Every provider's get() is called once per call here.
   */
  @Override
  public MyCouponPresenter get() {
    MyCouponPresenter instance = new MyCouponPresenter(modelProvider.get(), serviceProvider.get());
    // The injector's setters store their arguments as given, so a null from any provider ends up
    // in the field.
    MyCouponPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyCouponPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyCouponPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyCouponPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor, with the same parameters in the same order.
   */
  public static MyCouponPresenterFactory create(
      Provider<CouponModel> modelProvider,
      Provider<CouponView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyCouponPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
