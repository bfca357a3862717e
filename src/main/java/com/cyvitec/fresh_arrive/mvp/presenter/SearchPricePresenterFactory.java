/*
 * Creates SearchPricePresenter instances for Dagger. get() takes a CommodityGridModel and a
 * CommodityGridView from two providers and passes them to the constructor. It then calls
 * SearchPricePresenterMembersInjector to set the presenter's error handler, application, image
 * loader and app manager fields. All six providers are kept in final fields set once, and create
 * gives a static way to build the factory.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityGridModel;
import com.cyvitec.fresh_arrive.contract.CommodityGridView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPricePresenterFactory implements Factory<SearchPricePresenter> {
  /**
   * Source of the first constructor argument; secondModelProvider is the source of the second, a
   * CommodityGridView.
   */
  private final Provider<CommodityGridModel> modelProvider;

  private final Provider<CommodityGridView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without invoking or checking them, so a null provider causes a
   * NullPointerException only once get() runs.
   */
  public SearchPricePresenterFactory(
      Provider<CommodityGridModel> modelProvider,
      Provider<CommodityGridView> secondModelProvider,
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
   * Every call builds a new SearchPricePresenter and asks each of the six providers again; whether
   * objects are shared is decided by the providers. An exception from any provider propagates, and
   * nothing is returned.
   */
  @Override
  public SearchPricePresenter get() {
    SearchPricePresenter instance =
        new SearchPricePresenter(modelProvider.get(), secondModelProvider.get());
    // Injection can only happen once the object exists, so the constructor still sees these four
    // fields without the injected values.
    SearchPricePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchPricePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchPricePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchPricePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking arguments in the same order.
   */
  public static SearchPricePresenterFactory create(
      Provider<CommodityGridModel> modelProvider,
      Provider<CommodityGridView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchPricePresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
