/*
 * Builds OrderFgtChuPresenter objects under Dagger's Factory contract. A get call pulls one value
 * from each of six stored providers and constructs the presenter from the OrderReasonModel and the
 * OrderStatusView. It then passes the presenter to OrderFgtChuPresenter_MembersInjector's static
 * methods, once each for the error handler, application, image loader and app manager. Each call
 * creates a separate presenter, and nothing is cached.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderReasonModel;
import com.cyvitec.fresh_arrive.contract.OrderStatusView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtChuPresenterFactory implements Factory<OrderFgtChuPresenter> {
  /**
   * Supplies the OrderReasonModel used as the first constructor argument.
   */
  private final Provider<OrderReasonModel> modelProvider;

  /**
   * Supplies the OrderStatusView used as the second constructor argument.
   */
  private final Provider<OrderStatusView> repositoryProvider;

  /**
   * This value and the next three reach the presenter after construction, through the injector
   * methods.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps references to the providers and defers all value requests to get.
   */
  public OrderFgtChuPresenterFactory(
      Provider<OrderReasonModel> modelProvider,
      Provider<OrderStatusView> repositoryProvider,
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
  public OrderFgtChuPresenter get() {
    // The presenter is built before the injector calls so they can target it; if any provider
    // fails, get returns nothing.
    OrderFgtChuPresenter instance =
        new OrderFgtChuPresenter(
            modelProvider.get(), repositoryProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, for callers that use a static creator.
   */
  public static OrderFgtChuPresenterFactory create(
      Provider<OrderReasonModel> modelProvider,
      Provider<OrderStatusView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderFgtChuPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
