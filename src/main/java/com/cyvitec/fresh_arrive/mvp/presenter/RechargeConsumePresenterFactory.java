/*
 * Makes RechargeConsumePresenter objects under Dagger's Factory interface. Construction only
 * records six providers. Each get() builds a presenter from a RechargeConsumeModel2 and a
 * RechargeConsumeModule. It then fetches the error handler, application, image loader and app
 * manager and writes each into that presenter with a RechargeConsumePresenterMembersInjector
 * setter before returning it. No instance is kept, so callers get a new presenter per call.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModel2;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModule;

import javax.inject.Provider;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RechargeConsumePresenterFactory implements Factory<RechargeConsumePresenter> {
  private final Provider<RechargeConsumeModel2> modelProvider;

  /**
   * Typed as RechargeConsumeModule rather than a repository type. Its value is passed second to
   * the presenter constructor.
   */
  private final Provider<RechargeConsumeModule> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing is resolved here. A provider that cannot supply its value fails only when get() runs.
   */
  public RechargeConsumePresenterFactory(
      Provider<RechargeConsumeModel2> modelProvider,
      Provider<RechargeConsumeModule> repositoryProvider,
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
  public RechargeConsumePresenter get() {
    // The object exists before injection, so within the presenter's constructor the injected
    // fields are still unset.
    RechargeConsumePresenter instance =
        new RechargeConsumePresenter(modelProvider.get(), repositoryProvider.get());
    // The four setters target four different fields, so these calls may run in any order.
    RechargeConsumePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RechargeConsumePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RechargeConsumePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RechargeConsumePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RechargeConsumePresenterFactory create(
      Provider<RechargeConsumeModel2> modelProvider,
      Provider<RechargeConsumeModule> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RechargeConsumePresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
