/*
 * Assembles ShopCartPresenter instances. get() constructs one from the model and view providers,
 * then routes the error handler, application, image loader and app manager through
 * ShopCartPresenterMembersInjector's static setters into its m-prefixed fields. The providers are
 * captured by the constructor or create() and read only inside get(), producing a distinct
 * presenter per call.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ShopCartModel2;
import com.cyvitec.fresh_arrive.contract.ShopCartView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenterFactory implements Factory<ShopCartPresenter> {
  /**
   * The model passed to each new presenter; whether it is shared across calls depends on this
   * provider, not on the factory.
   */
  private final Provider<ShopCartModel2> modelProvider;

  private final Provider<ShopCartView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShopCartPresenterFactory(
      Provider<ShopCartModel2> modelProvider,
      Provider<ShopCartView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ShopCartPresenter get() {
    // The m-prefixed fields are assigned only after this constructor returns, so the constructor
    // cannot rely on them.
    ShopCartPresenter instance = new ShopCartPresenter(modelProvider.get(), rootViewProvider.get());
    // Setter names follow the m-prefixed fields (injectMErrorHandler and so on), unlike those used
    // by the Category and News factories, so they must match ShopCartPresenterMembersInjector
    // exactly.
    ShopCartPresenterMembersInjector.injectMErrorHandler(instance, rxErrorHandlerProvider.get());
    ShopCartPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    ShopCartPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    ShopCartPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers.
   */
  public static ShopCartPresenterFactory create(
      Provider<ShopCartModel2> modelProvider,
      Provider<ShopCartView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopCartPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
