/*
 * Builds a PoiSearchPresenter on every get() call. It uses a BlankModel and a BlankView from their
 * providers as constructor arguments. It then injects four framework objects through
 * PoiSearchPresenterMembersInjector's static setters. All six providers are stored once and reused
 * by every get(), so whether presenters share dependencies rests with those providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BlankModel;
import com.cyvitec.fresh_arrive.contract.BlankView;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PoiSearchPresenterFactory implements Factory<PoiSearchPresenter> {
  /**
   * Supplies the BlankModel constructor argument; serviceProvider supplies the BlankView.
   */
  private final Provider<BlankModel> modelProvider;

  private final Provider<BlankView> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PoiSearchPresenterFactory(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> serviceProvider,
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
   * The constructor runs before errorHandler, application, imageLoader and appManager are
   * assigned, so it sees them unset. Every provider's get() is called once per presenter.
   */
  @Override
  public PoiSearchPresenter get() {
    PoiSearchPresenter instance =
        new PoiSearchPresenter(modelProvider.get(), serviceProvider.get());
    // The four setter calls all act on the same freshly built instance; their order is irrelevant,
    // because each writes a separate field.
    PoiSearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PoiSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PoiSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PoiSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry equivalent to the constructor, taking providers in the same order.
   */
  public static PoiSearchPresenterFactory create(
      Provider<BlankModel> modelProvider,
      Provider<BlankView> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PoiSearchPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
