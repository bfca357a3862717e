/*
 * Builds TouSuEditPresenter objects under Dagger's Factory contract. Each get call takes one value
 * from each of six stored providers and constructs the presenter from the BaseDataModel and the
 * BaseLoadingView. It then fills in the error handler, application, image loader and app manager
 * through TouSuEditPresenterInjector's static setters. Each call yields a new presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseDataModel;
import com.cyvitec.fresh_arrive.contract.BaseLoadingView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TouSuEditPresenterFactory implements Factory<TouSuEditPresenter> {
  /**
   * Supplies the BaseDataModel given first to the constructor.
   */
  private final Provider<BaseDataModel> modelProvider;

  /**
   * Supplies the BaseLoadingView given second to the constructor.
   */
  private final Provider<BaseLoadingView> repositoryProvider;

  /**
   * This provider and the next three are read after construction, for the setters.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers; they are called only inside get.
   */
  public TouSuEditPresenterFactory(
      Provider<BaseDataModel> modelProvider,
      Provider<BaseLoadingView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TouSuEditPresenter get() {
    // Construction precedes the setters because they write into this instance; a throwing provider
    // means nothing is returned.
    TouSuEditPresenter instance =
        new TouSuEditPresenter(modelProvider.get(), repositoryProvider.get());
    TouSuEditPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    TouSuEditPresenterInjector.injectApplication(instance, applicationProvider.get());
    TouSuEditPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TouSuEditPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same result as the constructor called with these six providers in order.
   */
  public static TouSuEditPresenterFactory create(
      Provider<BaseDataModel> modelProvider,
      Provider<BaseLoadingView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TouSuEditPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
