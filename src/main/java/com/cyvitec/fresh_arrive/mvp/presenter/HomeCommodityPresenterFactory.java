/*
 * Creates a new HomeCommodityPresenter on each get(), handing a CommodityDataModel and a
 * CommodityListView to its constructor. It then sets four framework fields through
 * HomeCommodityPresenterMembersInjector. Providers are stored once and queried on every get().
 * This class keeps no other state, so any sharing between presenters comes from the providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityDataModel;
import com.cyvitec.fresh_arrive.contract.CommodityListView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityPresenterFactory implements Factory<HomeCommodityPresenter> {
  /**
   * Held as providers, so nothing is resolved until a presenter is actually requested.
   */
  private final Provider<CommodityDataModel> modelProvider;

  private final Provider<CommodityListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomeCommodityPresenterFactory(
      Provider<CommodityDataModel> modelProvider,
      Provider<CommodityListView> viewProvider,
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
  public HomeCommodityPresenter get() {
    // The presenter exists before injection starts, so its constructor runs while these four
    // fields are still unset by this factory.
    HomeCommodityPresenter instance =
        new HomeCommodityPresenter(modelProvider.get(), viewProvider.get());
    // Each provider's result is written as returned, null included. The four writes target
    // different fields, so their order does not change the outcome.
    HomeCommodityPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomeCommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomeCommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomeCommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static creation path, equivalent to the constructor with identical arguments.
   */
  public static HomeCommodityPresenterFactory create(
      Provider<CommodityDataModel> modelProvider,
      Provider<CommodityListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomeCommodityPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
