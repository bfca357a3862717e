/*
 * Builds DeliveryProgressPresenter objects under Dagger's Factory contract. A get call takes one
 * value from each of six stored providers and constructs the presenter from the
 * DeliveryProgressModel2 and the DeliveryProgressModule. It then calls
 * DeliveryProgressPresenterInjector's static setters to place the error handler, application,
 * image loader and app manager into the new presenter. Every call constructs a fresh presenter,
 * and nothing is held between calls.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModel2;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModule;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DeliveryProgressPresenterFactory implements Factory<DeliveryProgressPresenter> {
  /**
   * Supplies the DeliveryProgressModel2 used as the first constructor argument.
   */
  private final Provider<DeliveryProgressModel2> modelProvider;

  /**
   * Supplies the DeliveryProgressModule used as the second constructor argument.
   */
  private final Provider<DeliveryProgressModule> repositoryProvider;

  /**
   * Read, like the next three providers, only after construction, since its value goes in through
   * a setter.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Just records the providers; no provider is called here.
   */
  public DeliveryProgressPresenterFactory(
      Provider<DeliveryProgressModel2> modelProvider,
      Provider<DeliveryProgressModule> repositoryProvider,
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
  public DeliveryProgressPresenter get() {
    // The presenter must be built before the setters below can write into it; an exception from
    // any provider leaves get without a result.
    DeliveryProgressPresenter instance =
        new DeliveryProgressPresenter(
            modelProvider.get(), repositoryProvider.get());
    DeliveryProgressPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    DeliveryProgressPresenterInjector.injectApplication(instance, applicationProvider.get());
    DeliveryProgressPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    DeliveryProgressPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, taking the six providers in the same order.
   */
  public static DeliveryProgressPresenterFactory create(
      Provider<DeliveryProgressModel2> modelProvider,
      Provider<DeliveryProgressModule> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new DeliveryProgressPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
