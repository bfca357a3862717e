/*
 * Creates a CanApplyPresenter each time get() is called. An ApplyModel3 and an ApplyView come from
 * their providers and go into the constructor. Four framework objects are then pulled and passed
 * to CanApplyPresenterMembersInjector's static setters. The error handler goes through a setter
 * named injectRxErrorHandler. All six providers are captured once at construction and reused by
 * every get(), so any sharing between presenters depends on what those providers return.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyModel3;
import com.cyvitec.fresh_arrive.contract.ApplyView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CanApplyPresenterFactory implements Factory<CanApplyPresenter> {
  /**
   * Model for the first constructor argument; serviceProvider supplies the ApplyView for the
   * second.
   */
  private final Provider<ApplyModel3> modelProvider;

  private final Provider<ApplyView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CanApplyPresenterFactory(
      Provider<ApplyModel3> modelProvider,
      Provider<ApplyView> serviceProvider,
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
   * The presenter exists before its four injected fields are assigned, so its constructor must not
   * rely on them. Each call yields a new presenter and one get() per provider.
   */
  @Override
  public CanApplyPresenter get() {
    CanApplyPresenter instance =
        new CanApplyPresenter(modelProvider.get(), serviceProvider.get());
    // Unlike several sibling factories, this one uses the injector method injectRxErrorHandler
    // rather than injectErrorHandler.
    CanApplyPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    CanApplyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CanApplyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CanApplyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory identical in effect to the constructor, with the same parameter order.
   */
  public static CanApplyPresenterFactory create(
      Provider<ApplyModel3> modelProvider,
      Provider<ApplyView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CanApplyPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
