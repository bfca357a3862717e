/*
 * Makes a new SearchAllPresenter on every get(), constructing it with a CommodityModel3 and a
 * CommodityView2 and then setting four framework fields through SearchAllPresenterMembersInjector.
 * Six providers are stored at construction or create(), and each is queried once per get(). This
 * class holds no other state, so any object shared between presenters is shared by its provider.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CommodityModel3;
import com.cyvitec.fresh_arrive.contract.CommodityView2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterFactory implements Factory<SearchAllPresenter> {
  /**
   * Stored as providers rather than values, so each get() asks them again for its dependencies.
   */
  private final Provider<CommodityModel3> modelProvider;

  private final Provider<CommodityView2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchAllPresenterFactory(
      Provider<CommodityModel3> modelProvider,
      Provider<CommodityView2> viewProvider,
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
  public SearchAllPresenter get() {
    // Model and view are the only dependencies available inside the presenter's constructor; the
    // four below are assigned after it returns.
    SearchAllPresenter instance =
        new SearchAllPresenter(modelProvider.get(), viewProvider.get());
    // Each assignment takes the provider's result as is, null included.
    SearchAllPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchAllPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchAllPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchAllPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method, equivalent to calling the constructor with the same arguments in the
   * same order.
   */
  public static SearchAllPresenterFactory create(
      Provider<CommodityModel3> modelProvider,
      Provider<CommodityView2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchAllPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
