/*
 * Makes OrderPresenter instances for Dagger. get() requests an OrderContract and an OrderView from
 * two providers and calls the constructor with them. It then uses OrderPresenterMembersInjector to
 * set the presenter's error handler, application, image loader and app manager. The six providers
 * are final fields assigned once, and create offers a static way to build the factory.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderContract;
import com.cyvitec.fresh_arrive.contract.OrderView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  /**
   * Feeds the first constructor argument; secondModelProvider feeds the second, an OrderView.
   */
  private final Provider<OrderContract> modelProvider;

  private final Provider<OrderView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given and calls none of them. A null provider shows up as a
   * NullPointerException only when get() runs.
   */
  public OrderPresenterFactory(
      Provider<OrderContract> modelProvider,
      Provider<OrderView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.secondModelProvider = secondModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Builds a new presenter on every call and asks each provider anew; whether objects are shared
   * is up to the providers. An exception from any provider stops the call.
   */
  @Override
  public OrderPresenter get() {
    OrderPresenter instance =
        new OrderPresenter(modelProvider.get(), secondModelProvider.get());
    // Injection must wait until the object exists, so the constructor sees these four fields
    // before they hold the injected values.
    OrderPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    OrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor, taking the providers in the same order.
   */
  public static OrderPresenterFactory create(
      Provider<OrderContract> modelProvider,
      Provider<OrderView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
