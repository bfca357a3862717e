/*
 * Builds SearchNumPresenter instances for Dagger. get() asks two providers for a
 * CommodityListModel and a CommodityListView2 and calls the constructor with them. It then uses
 * SearchNumPresenterMembersInjector to fill the presenter's error handler, application, image
 * loader and app manager fields. The six providers live in final fields assigned by the
 * constructor, and create is a static alternative to calling it.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityListModel;
import com.cyvitec.fresh_arrive.contract.CommodityListView2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchNumPresenterFactory implements Factory<SearchNumPresenter> {
  /**
   * Provides the first constructor argument, and secondModelProvider provides the second, a
   * CommodityListView2.
   */
  private final Provider<CommodityListModel> modelProvider;

  private final Provider<CommodityListView2> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a null provider stays unnoticed until
   * get() dereferences it.
   */
  public SearchNumPresenterFactory(
      Provider<CommodityListModel> modelProvider,
      Provider<CommodityListView2> secondModelProvider,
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
   * Each call returns a freshly constructed presenter and re-queries every provider. Whether a
   * model is shared between calls depends on its provider. A throwing provider aborts the call
   * with no result.
   */
  @Override
  public SearchNumPresenter get() {
    SearchNumPresenter instance =
        new SearchNumPresenter(modelProvider.get(), secondModelProvider.get());
    // Field injection follows construction, so the SearchNumPresenter constructor runs before
    // these four fields hold the injected values.
    SearchNumPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    SearchNumPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchNumPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchNumPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as invoking the constructor, with the same parameter order.
   */
  public static SearchNumPresenterFactory create(
      Provider<CommodityListModel> modelProvider,
      Provider<CommodityListView2> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchNumPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
