/*
 * Creates OrderDetailPagePresenter instances from six providers in two stages. The order-detail
 * model and view are passed to the constructor, and then the error handler, application, image
 * loader and app manager are set through OrderDetailPagePresenterMembersInjector. Nothing is
 * cached between calls, so every presenter receives whatever its providers return at that moment.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderDetailPageModel2;
import com.cyvitec.fresh_arrive.contract.OrderDetailView2;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A Dagger Factory for {@link OrderDetailPagePresenter}
 */
public final class OrderDetailPagePresenterFactory implements Factory<OrderDetailPagePresenter> {
  /**
   * These six providers are stored as given and stay fixed for the life of the factory; only their
   * get methods are called, and only from get below.
   */
  private final Provider<OrderDetailPageModel2> orderDetailModelProvider;

  private final Provider<OrderDetailView2> orderDetailViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderDetailPagePresenterFactory(
      Provider<OrderDetailPageModel2> orderDetailModelProvider,
      Provider<OrderDetailView2> orderDetailViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.orderDetailModelProvider = orderDetailModelProvider;
    this.orderDetailViewProvider = orderDetailViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Constructor arguments are resolved first, then the members one by one: error handler,
   * application, image loader, app manager. If a provider throws partway, the half-built presenter
   * is never returned and the exception reaches the caller.
   */
  @Override
  public OrderDetailPagePresenter get() {
    OrderDetailPagePresenter instance =
        new OrderDetailPagePresenter(
            orderDetailModelProvider.get(), orderDetailViewProvider.get());
    OrderDetailPagePresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    OrderDetailPagePresenterMembersInjector.injectApplication(
        instance, applicationProvider.get());
    OrderDetailPagePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    OrderDetailPagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor called with the same arguments in the same order, from
   * the model provider first to the app manager provider last.
   */
  public static OrderDetailPagePresenterFactory create(
      Provider<OrderDetailPageModel2> orderDetailModelProvider,
      Provider<OrderDetailView2> orderDetailViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailPagePresenterFactory(
        orderDetailModelProvider,
        orderDetailViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
