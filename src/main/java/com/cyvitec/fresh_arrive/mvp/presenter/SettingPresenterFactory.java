/*
 * Builds a SettingPresenter on every get() call. A SettingModel2 and a SettingModule from their
 * providers feed the constructor. Four framework objects are then handed to
 * SettingPresenterMembersInjector through setters named injectMErrorHandler, injectMApplication,
 * injectMImageLoader and injectMAppManager. The providers are fixed when the factory is made and
 * shared by every later get(), so sharing between presenters is decided by them.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.SettingModel2;
import com.cyvitec.fresh_arrive.contract.SettingModule;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenterFactory implements Factory<SettingPresenter> {
  /**
   * Supplies the SettingModel2 for the first constructor argument.
   */
  private final Provider<SettingModel2> modelProvider;

  /**
   * Provides a SettingModule, despite the name, which is passed as the second constructor
   * argument.
   */
  private final Provider<SettingModule> serviceProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingPresenterFactory(
      Provider<SettingModel2> modelProvider,
      Provider<SettingModule> serviceProvider,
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
   * The constructor runs first and the four setters run afterwards, so the presenter's constructor
   * cannot rely on the injected objects. Each provider's get() is called once per presenter.
   */
  @Override
  public SettingPresenter get() {
    SettingPresenter instance =
        new SettingPresenter(modelProvider.get(), serviceProvider.get());
    // This factory's injector names its setters with an M prefix, unlike the sibling factories'
    // injectErrorHandler and injectRxErrorHandler.
    SettingPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    SettingPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    SettingPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    SettingPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor, with matching parameter order.
   */
  public static SettingPresenterFactory create(
      Provider<SettingModel2> modelProvider,
      Provider<SettingModule> serviceProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingPresenterFactory(
        modelProvider,
        serviceProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
