/*
 * Builds a fully wired BillLevel3Presenter on every get() call. It takes a model and a view from
 * their providers and passes them to the constructor. It then takes four framework objects and
 * writes them into the new presenter through BillLevel3PresenterMembersInjector's static setters.
 * The six providers are fixed when the factory is built and reused by every later get(), so
 * whether two presenters share a model or handler is decided by those providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BillLevel3Model2;
import com.cyvitec.fresh_arrive.contract.BillLevel3View;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel3PresenterFactory implements Factory<BillLevel3Presenter> {
  /**
   * Supplies the first constructor argument; serviceProvider supplies the second, which is typed
   * as the view.
   */
  private final Provider<BillLevel3Model2> modelProvider;

  private final Provider<BillLevel3View> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BillLevel3PresenterFactory(
      Provider<BillLevel3Model2> modelProvider,
      Provider<BillLevel3View> serviceProvider,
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
   * The constructor runs before any field is set, so inside it errorHandler, application,
   * imageLoader and appManager are still unset. Each provider's get() is called exactly once per
   * presenter, in the order shown.
   */
  @Override
  public BillLevel3Presenter get() {
    BillLevel3Presenter instance =
        new BillLevel3Presenter(modelProvider.get(), serviceProvider.get());
    // The error handler lands in the presenter's rxErrorHandler field, as the injector's setter
    // shows.
    BillLevel3PresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BillLevel3PresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BillLevel3PresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BillLevel3PresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order and stores them
   * unchanged.
   */
  public static BillLevel3PresenterFactory create(
      Provider<BillLevel3Model2> modelProvider,
      Provider<BillLevel3View> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillLevel3PresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
