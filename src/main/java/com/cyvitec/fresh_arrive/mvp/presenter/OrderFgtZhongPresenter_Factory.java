/*
 * Builds OrderFgtZhongPresenter instances on request through the dagger Factory interface. The
 * OrderRepository and OrderCountView providers supply the two constructor arguments. Once the
 * object exists, the four service providers are read and their values handed to
 * OrderFgtZhongPresenterMembersInjector. Both create and the constructor just store the six
 * providers; all work is deferred to get.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderCountView;
import com.cyvitec.fresh_arrive.contract.OrderRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtZhongPresenter_Factory implements dagger.internal.Factory<OrderFgtZhongPresenter> {
  /**
   * Holds a provider of the OrderRepository; nothing is fetched from it until get runs.
   */
  private final javax.inject.Provider<OrderRepository> model;

  private final javax.inject.Provider<OrderCountView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public OrderFgtZhongPresenter_Factory(javax.inject.Provider<OrderRepository> modelProvider,
      javax.inject.Provider<OrderCountView> rootViewProvider,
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
  public OrderFgtZhongPresenter get() {
    // Construction uses only the repository and view, so any constructor logic sees neither the
    // error handler nor the other services from this factory.
    OrderFgtZhongPresenter instance = new OrderFgtZhongPresenter(model.get(), rootView.get());
    // Four calls, one per service, each pulling a value from its provider at this point rather
    // than when the factory was created.
    OrderFgtZhongPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter list as the constructor; it creates one factory per
   * call.
   */
  public static OrderFgtZhongPresenter_Factory create(javax.inject.Provider<OrderRepository> modelProvider,
      javax.inject.Provider<OrderCountView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new OrderFgtZhongPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
