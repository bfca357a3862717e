/*
 * Produces CreateOrderPresenter objects for Dagger through the Factory interface. Six providers
 * are captured once. get() resolves the model and the CreateOrderModule for the constructor, then
 * resolves the remaining four dependencies and hands each to a CreateOrderPresenterMembersInjector
 * setter. Nothing is cached, so two get() calls yield two separate presenters.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CreateOrderModel2;
import com.cyvitec.fresh_arrive.contract.CreateOrderModule;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateOrderPresenterFactory implements Factory<CreateOrderPresenter> {
  private final Provider<CreateOrderModel2> modelProvider;

  /**
   * The name says repository, but it supplies a CreateOrderModule that is used as the second
   * constructor argument.
   */
  private final Provider<CreateOrderModule> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CreateOrderPresenterFactory(
      Provider<CreateOrderModel2> modelProvider,
      Provider<CreateOrderModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CreateOrderPresenter get() {
    // Construction comes first, so the presenter's constructor runs while its error handler,
    // application, image loader and app manager are still unset.
    CreateOrderPresenter instance =
        new CreateOrderPresenter(modelProvider.get(), repositoryProvider.get());
    // The four setters write different fields, so their order here has no effect on the result.
    // Each provider is asked once per get().
    CreateOrderPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CreateOrderPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CreateOrderPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CreateOrderPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut that just calls the constructor with the same six providers.
   */
  public static CreateOrderPresenterFactory create(
      Provider<CreateOrderModel2> modelProvider,
      Provider<CreateOrderModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreateOrderPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
