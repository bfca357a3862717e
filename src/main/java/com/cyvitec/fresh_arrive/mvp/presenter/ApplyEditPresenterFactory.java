/*
 * Supplies ApplyEditPresenter objects through Dagger's Factory interface. The constructor only
 * stores six providers, and nothing is resolved until get(). That method asks the first two
 * providers for the constructor arguments. It then asks the remaining four for the error handler,
 * application, image loader and app manager, and writes each into the new presenter through
 * ApplyEditPresenterMembersInjector. No presenter is cached here, so each get() call returns a
 * fresh instance.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyEditModel2;
import com.cyvitec.fresh_arrive.contract.ApplyEditModule;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyEditPresenterFactory implements Factory<ApplyEditPresenter> {
  private final Provider<ApplyEditModel2> modelProvider;

  /**
   * Named like a repository but typed as ApplyEditModule. Whatever it supplies becomes the
   * presenter's second constructor argument.
   */
  private final Provider<ApplyEditModule> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so a provider that fails does so only later, inside
   * get().
   */
  public ApplyEditPresenterFactory(
      Provider<ApplyEditModel2> modelProvider,
      Provider<ApplyEditModule> repositoryProvider,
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
  public ApplyEditPresenter get() {
    // The presenter is fully constructed before any injection, so code in its constructor still
    // sees the four injected fields unset.
    ApplyEditPresenter instance =
        new ApplyEditPresenter(modelProvider.get(), repositoryProvider.get());
    ApplyEditPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyEditPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyEditPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyEditPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ApplyEditPresenterFactory create(
      Provider<ApplyEditModel2> modelProvider,
      Provider<ApplyEditModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyEditPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
