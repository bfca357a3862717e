package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderReasonModel;
import com.cyvitec.fresh_arrive.contract.OrderStatusView;

import c.c.b_2;
import d.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderFgtChuPresenter per get() call from an OrderReasonModel and an
 * OrderStatusView, then sets four more values.
 */
public final class OrderFgtChuPresenterFactory implements b_2<OrderFgtChuPresenter> {
  private final a_2<OrderReasonModel> modelProvider;

  private final a_2<OrderStatusView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<AppManager> appManagerProvider;

  /**
   * Suppliers are stored as passed. A null supplier produces a NullPointerException only at get()
   * time.
   */
  public OrderFgtChuPresenterFactory(
      a_2<OrderReasonModel> modelProvider,
      a_2<OrderStatusView> repositoryProvider,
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
  public OrderFgtChuPresenter get() {
    // OrderReasonModel is fetched before OrderStatusView. Both go to the constructor positionally.
    OrderFgtChuPresenter instance =
        new OrderFgtChuPresenter(
            modelProvider.get(), repositoryProvider.get());
    // Uses OrderFgtChuPresenter_MembersInjector and its injectRxErrorHandler method. These calls
    // follow construction, so the constructor cannot rely on the injected values.
    OrderFgtChuPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtChuPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Thin wrapper over the constructor, same parameter order.
   */
  public static OrderFgtChuPresenterFactory create(
      a_2<OrderReasonModel> modelProvider,
      a_2<OrderStatusView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new OrderFgtChuPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
