/*
 * Creates a new SearchCollectOrderPresenter per get() call from a CommodityRepository and a
 * CommodityPageView. It then assigns four framework references through
 * SearchCollectOrderPresenterMembersInjector. The six providers are the factory's only state, and
 * each get() asks every provider for one value. Presenters built by the same factory therefore
 * share an object only when its provider hands back the same one.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityPageView;
import com.cyvitec.fresh_arrive.contract.CommodityRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCollectOrderPresenterFactory implements Factory<SearchCollectOrderPresenter> {
  /**
   * Supplies the first constructor argument; the view provider supplies the second.
   */
  private final Provider<CommodityRepository> modelProvider;

  private final Provider<CommodityPageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchCollectOrderPresenterFactory(
      Provider<CommodityRepository> modelProvider,
      Provider<CommodityPageView> viewProvider,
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
  public SearchCollectOrderPresenter get() {
    // The constructor runs with only the model and view; this factory leaves the four fields below
    // unset until it returns.
    SearchCollectOrderPresenter instance =
        new SearchCollectOrderPresenter(modelProvider.get(), viewProvider.get());
    // Provider results are written unchanged and unchecked. Each call targets a different field,
    // so their order does not affect one another.
    SearchCollectOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchCollectOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchCollectOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchCollectOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor; the six providers pass through in the same order.
   */
  public static SearchCollectOrderPresenterFactory create(
      Provider<CommodityRepository> modelProvider,
      Provider<CommodityPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchCollectOrderPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
