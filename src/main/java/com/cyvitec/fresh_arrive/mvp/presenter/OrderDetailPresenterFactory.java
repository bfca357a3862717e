/*
 * Builds OrderDetailPresenter instances on demand under Dagger's Factory contract. The constructor
 * keeps six providers. get() draws an OrderDetailModel2 and an OrderDetailView for the presenter's
 * constructor, then draws the error handler, application, image loader and app manager and assigns
 * them through OrderDetailPresenterMembersInjector. A new presenter is built on every get() call.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderDetailModel2;
import com.cyvitec.fresh_arrive.contract.OrderDetailView;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderDetailPresenterFactory implements Factory<OrderDetailPresenter> {
  private final Provider<OrderDetailModel2> modelProvider;

  /**
   * Although named repositoryProvider, it supplies an OrderDetailView, which becomes the
   * presenter's second constructor argument.
   */
  private final Provider<OrderDetailView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. None is invoked until get(), so errors from a provider surface
   * there.
   */
  public OrderDetailPresenterFactory(
      Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    // Until the four setters below run, the new presenter's injected fields are unset, so its
    // constructor cannot use them.
    OrderDetailPresenter instance =
        new OrderDetailPresenter(modelProvider.get(), repositoryProvider.get());
    // Each setter writes a distinct field, so reordering these lines changes nothing here.
    OrderDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static OrderDetailPresenterFactory create(
      Provider<OrderDetailModel2> modelProvider,
      Provider<OrderDetailView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderDetailPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
