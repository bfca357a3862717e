/*
 * Builds a CommodityPresenter on request from six providers. The model and view providers feed the
 * constructor, and the other four are read only after construction to set the presenter's error
 * handler, application, image loader and app manager. The factory holds no state beyond the
 * providers it is given, so create and the public constructor give equivalent objects.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityModel2;
import com.cyvitec.fresh_arrive.contract.CommodityView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A Dagger Factory for {@link CommodityPresenter}
 */
public final class CommodityPresenterFactory implements Factory<CommodityPresenter> {
  /**
   * Read on every get call and never cached here; whether each call yields the same model depends
   * on the supplied provider.
   */
  private final Provider<CommodityModel2> commodityModelProvider;

  private final Provider<CommodityView> commodityViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommodityPresenterFactory(
      Provider<CommodityModel2> commodityModelProvider,
      Provider<CommodityView> commodityViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.commodityModelProvider = commodityModelProvider;
    this.commodityViewProvider = commodityViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call builds a fresh presenter with new, then injects four members in a fixed order. Those
   * four fields are still unset while the CommodityPresenter constructor runs, so nothing in that
   * constructor can rely on them.
   */
  @Override
  public CommodityPresenter get() {
    CommodityPresenter instance =
        new CommodityPresenter(commodityModelProvider.get(), commodityViewProvider.get());
    CommodityPresenterMembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    CommodityPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommodityPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommodityPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor. No provider is checked for null, so a null one
   * fails later, when get calls it.
   */
  public static CommodityPresenterFactory create(
      Provider<CommodityModel2> commodityModelProvider,
      Provider<CommodityView> commodityViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommodityPresenterFactory(
        commodityModelProvider,
        commodityViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
