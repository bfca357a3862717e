/*
 * Returns a new MyInfoPresenter for each get() call. A RegionModel and a RegionView from their
 * providers feed the constructor. Four framework objects are then injected through
 * MyInfoPresenterMembersInjector's static setters. The error handler goes through
 * injectRxErrorHandler. The six providers are set once at construction and shared by every get(),
 * so whether instances share dependencies depends on those providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.RegionModel;
import com.cyvitec.fresh_arrive.contract.RegionView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyInfoPresenterFactory implements Factory<MyInfoPresenter> {
  /**
   * Source of the RegionModel constructor argument; serviceProvider supplies the RegionView.
   */
  private final Provider<RegionModel> modelProvider;

  private final Provider<RegionView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyInfoPresenterFactory(
      Provider<RegionModel> modelProvider,
      Provider<RegionView> serviceProvider,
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
   * Construction comes first and field injection second, so inside its constructor the presenter
   * sees errorHandler, application, imageLoader and appManager still unset. Each provider is
   * queried once per presenter.
   */
  @Override
  public MyInfoPresenter get() {
    MyInfoPresenter instance =
        new MyInfoPresenter(modelProvider.get(), serviceProvider.get());
    // This factory uses injectRxErrorHandler, as CanApplyPresenterFactory does, not
    // injectErrorHandler.
    MyInfoPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    MyInfoPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyInfoPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyInfoPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MyInfoPresenterFactory create(
      Provider<RegionModel> modelProvider,
      Provider<RegionView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyInfoPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
