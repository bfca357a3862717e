/*
 * Creates OrderFgtDaiPresenter objects for dagger. Six providers are kept. Each get call
 * constructs the presenter from the OrderStatusModel and OrderListStatusView providers, then uses
 * OrderFgtDaiPresenter_MembersInjector to set the error handler, application, image loader and app
 * manager from the remaining four providers. The create method and the constructor accept the same
 * providers in the same order.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderListStatusView;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtDaiPresenter_Factory implements dagger.internal.Factory<OrderFgtDaiPresenter> {
  /**
   * Provider rather than a model instance; its get is called once for each presenter built.
   */
  private final javax.inject.Provider<OrderStatusModel> model;

  private final javax.inject.Provider<OrderListStatusView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public OrderFgtDaiPresenter_Factory(javax.inject.Provider<OrderStatusModel> modelProvider,
      javax.inject.Provider<OrderListStatusView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.rootView = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderFgtDaiPresenter get() {
    // The view provider is queried after the model provider, so a failing model provider stops the
    // view from being requested at all.
    OrderFgtDaiPresenter instance = new OrderFgtDaiPresenter(model.get(), rootView.get());
    // Setters run in a fixed order after construction: error handler, application, image loader,
    // then app manager; each writes one m-prefixed field.
    OrderFgtDaiPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtDaiPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtDaiPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtDaiPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call hands back a separate presenter; sharing of the underlying services depends solely
    // on the providers.
    return instance;
  }

  public static OrderFgtDaiPresenter_Factory create(javax.inject.Provider<OrderStatusModel> modelProvider,
      javax.inject.Provider<OrderListStatusView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new OrderFgtDaiPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
