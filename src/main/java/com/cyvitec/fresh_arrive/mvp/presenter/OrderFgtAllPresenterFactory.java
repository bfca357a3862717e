/*
 * Builds OrderFgtAllPresenter objects under Dagger's Factory contract. Each get call asks every
 * one of the six stored providers for a value and constructs the presenter from the
 * OrderPaymentModel and the OrderListView. It then uses OrderFgtAllPresenterInjector's static
 * setters to fill in the error handler, application, image loader and app manager. No presenter is
 * reused, so each call returns a new one.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderListView;
import com.cyvitec.fresh_arrive.contract.OrderPaymentModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtAllPresenterFactory implements Factory<OrderFgtAllPresenter> {
  /**
   * Supplies the OrderPaymentModel given first to the presenter's constructor.
   */
  private final Provider<OrderPaymentModel> modelProvider;

  /**
   * Supplies the OrderListView given second to the presenter's constructor.
   */
  private final Provider<OrderListView> repositoryProvider;

  /**
   * Used with the next three providers only after the presenter is built, through the injector's
   * setters.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers; none is called until get.
   */
  public OrderFgtAllPresenterFactory(
      Provider<OrderPaymentModel> modelProvider,
      Provider<OrderListView> repositoryProvider,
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
  public OrderFgtAllPresenter get() {
    // The instance has to exist before the four setters run; a provider that throws ends get
    // before anything is returned.
    OrderFgtAllPresenter instance = new OrderFgtAllPresenter(modelProvider.get(), repositoryProvider.get());
    OrderFgtAllPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderFgtAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    OrderFgtAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderFgtAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards the six providers in order to the constructor.
   */
  public static OrderFgtAllPresenterFactory create(
      Provider<OrderPaymentModel> modelProvider,
      Provider<OrderListView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderFgtAllPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
