/*
 * Returns a new SearchShopNewPresenter for each get() call. A HotModel and a HotView come from
 * their providers and go to the constructor. An error handler, the Application, an image loader
 * and an app manager are then written into the presenter through
 * SearchShopNewPresenterMembersInjector's static setters. Because the providers are fixed at
 * construction and reused, any sharing of these objects between presenters follows from the
 * providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.HotModel;
import com.cyvitec.fresh_arrive.contract.HotView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchShopNewPresenterFactory implements Factory<SearchShopNewPresenter> {
  /**
   * Source of the HotModel constructor argument; serviceProvider supplies the HotView.
   */
  private final Provider<HotModel> modelProvider;

  private final Provider<HotView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchShopNewPresenterFactory(
      Provider<HotModel> modelProvider,
      Provider<HotView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Field injection happens after the constructor returns, so the constructor sees the four
   * injected fields unset. Each call builds one presenter and calls each provider once.
   */
  @Override
  public SearchShopNewPresenter get() {
    SearchShopNewPresenter instance =
        new SearchShopNewPresenter(modelProvider.get(), serviceProvider.get());
    // The setters store what they receive, so a null from any provider ends up in the matching
    // field.
    SearchShopNewPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchShopNewPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchShopNewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchShopNewPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static SearchShopNewPresenterFactory create(
      Provider<HotModel> modelProvider,
      Provider<HotView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchShopNewPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
