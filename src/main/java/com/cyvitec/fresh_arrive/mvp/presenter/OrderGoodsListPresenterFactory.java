/*
 * Creates a new OrderGoodsListPresenter each time get() runs. It gives an OrderGoodsModel and an
 * OrderGoodsView to the constructor, then assigns four framework references via
 * OrderGoodsListPresenterMembersInjector. The factory holds only its six providers and asks each
 * for one value per get(). Whether two presenters share a model, view or handler is decided by the
 * providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.OrderGoodsModel;
import com.cyvitec.fresh_arrive.contract.OrderGoodsView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderGoodsListPresenterFactory implements Factory<OrderGoodsListPresenter> {
  /**
   * The model and view providers are read only for the constructor call; the remaining four only
   * for injection.
   */
  private final Provider<OrderGoodsModel> modelProvider;

  private final Provider<OrderGoodsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderGoodsListPresenterFactory(
      Provider<OrderGoodsModel> modelProvider,
      Provider<OrderGoodsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OrderGoodsListPresenter get() {
    // Building the instance first is required because each inject method writes a field of an
    // existing object. During the constructor, those four fields have not yet been given the
    // values fetched here.
    OrderGoodsListPresenter instance =
        new OrderGoodsListPresenter(modelProvider.get(), viewProvider.get());
    // Provider results are stored as returned, without null checks.
    OrderGoodsListPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    OrderGoodsListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    OrderGoodsListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    OrderGoodsListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same six providers.
   */
  public static OrderGoodsListPresenterFactory create(
      Provider<OrderGoodsModel> modelProvider,
      Provider<OrderGoodsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderGoodsListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
