/*
 * Creates a SeeReceivePresenter each time get() is called. The constructor receives a MyInfoModel3
 * and a SeeReceiveModule from their providers. Four framework objects are then injected through
 * SeeReceivePresenterMembersInjector's static setters. The six providers are captured once and
 * reused by every call, so whether presenters share dependencies depends on what each provider
 * returns.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.MyInfoModel3;
import com.cyvitec.fresh_arrive.contract.SeeReceiveModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SeeReceivePresenterFactory implements Factory<SeeReceivePresenter> {
  /**
   * Supplies the MyInfoModel3 that becomes the first constructor argument.
   */
  private final Provider<MyInfoModel3> modelProvider;

  /**
   * Despite its name, this provides a SeeReceiveModule, which is passed as the second constructor
   * argument.
   */
  private final Provider<SeeReceiveModule> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SeeReceivePresenterFactory(
      Provider<MyInfoModel3> modelProvider,
      Provider<SeeReceiveModule> serviceProvider,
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
   * Construction precedes field injection, so inside the constructor errorHandler, application,
   * imageLoader and appManager are still unset. Each provider is called once per presenter.
   */
  @Override
  public SeeReceivePresenter get() {
    SeeReceivePresenter instance =
        new SeeReceivePresenter(modelProvider.get(), serviceProvider.get());
    // Each setter writes a separate field of the same new instance and stores its argument as
    // given.
    SeeReceivePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SeeReceivePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SeeReceivePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SeeReceivePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static SeeReceivePresenterFactory create(
      Provider<MyInfoModel3> modelProvider,
      Provider<SeeReceiveModule> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SeeReceivePresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
