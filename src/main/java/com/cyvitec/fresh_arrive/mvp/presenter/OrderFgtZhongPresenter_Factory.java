package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderCountView;
import com.cyvitec.fresh_arrive.contract.OrderRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an OrderFgtZhongPresenter from six stored handles. Model and view go to the constructor,
 * and the other four values are passed to OrderFgtZhongPresenterMembersInjector once the object
 * exists.
 */
public final class OrderFgtZhongPresenter_Factory implements c.c.b_2<OrderFgtZhongPresenter> {
  private final d.a.a_2<OrderRepository> model;

  private final d.a.a_2<OrderCountView> rootView;

  private final d.a.a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final d.a.a_2<Application> applicationProvider;

  private final d.a.a_2<ImageLoader> imageLoaderProvider;

  private final d.a.a_2<AppManager> appManagerProvider;

  /**
   * Only stores the handles. Nothing is fetched until get() runs, and no handle is checked for
   * null here.
   */
  public OrderFgtZhongPresenter_Factory(d.a.a_2<OrderRepository> modelProvider,
      d.a.a_2<OrderCountView> rootViewProvider,
      d.a.a_2<RxErrorHandler> rxErrorHandlerProvider, d.a.a_2<Application> applicationProvider,
      d.a.a_2<ImageLoader> imageLoaderProvider, d.a.a_2<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.rootView = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderFgtZhongPresenter get() {
    // Each call fetches all six values again and creates a new presenter. A null handle fails
    // here, not at construction.
    OrderFgtZhongPresenter instance = new OrderFgtZhongPresenter(model.get(), rootView.get());
    // These four calls come after the constructor returns, so the constructor cannot depend on
    // what they supply.
    OrderFgtZhongPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtZhongPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor, with arguments in the same order.
   */
  public static OrderFgtZhongPresenter_Factory create(d.a.a_2<OrderRepository> modelProvider,
      d.a.a_2<OrderCountView> rootViewProvider,
      d.a.a_2<RxErrorHandler> rxErrorHandlerProvider, d.a.a_2<Application> applicationProvider,
      d.a.a_2<ImageLoader> imageLoaderProvider, d.a.a_2<AppManager> appManagerProvider) {
    return new OrderFgtZhongPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
