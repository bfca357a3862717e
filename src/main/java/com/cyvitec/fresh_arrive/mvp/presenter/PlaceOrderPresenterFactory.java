/*
 * Creates a PlaceOrderPresenter each time get() is called. A PayModel and a PayView from their
 * providers go to the constructor. The error handler, Application, image loader and app manager
 * are then written in through PlaceOrderPresenterMembersInjector's static setters. Providers are
 * fixed at construction and reused by every later get(), so instance sharing is up to them.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.PayModel;
import com.cyvitec.fresh_arrive.contract.PayView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PlaceOrderPresenterFactory implements Factory<PlaceOrderPresenter> {
  /**
   * Source of the PayModel constructor argument; serviceProvider supplies the PayView.
   */
  private final Provider<PayModel> modelProvider;

  private final Provider<PayView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PlaceOrderPresenterFactory(
      Provider<PayModel> modelProvider,
      Provider<PayView> serviceProvider,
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
   * The four injected fields are assigned only after the constructor returns, so the constructor
   * cannot use them. Each call makes a new presenter and calls every provider once.
   */
  @Override
  public PlaceOrderPresenter get() {
    PlaceOrderPresenter instance =
        new PlaceOrderPresenter(modelProvider.get(), serviceProvider.get());
    // The setters store values as passed, so a null from any provider reaches the matching field.
    PlaceOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PlaceOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PlaceOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PlaceOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static creation method equivalent to the constructor, with identical parameter order.
   */
  public static PlaceOrderPresenterFactory create(
      Provider<PayModel> modelProvider,
      Provider<PayView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PlaceOrderPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
