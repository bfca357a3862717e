/*
 * Builds a new ApplyTypePresenter on every get() call. It passes a BaseUserModel and a
 * BaseHomeView to the constructor, then writes four framework objects into the presenter through
 * ApplyTypePresenterMembersInjector. The six providers are kept from construction or create(), and
 * each is asked for a value on every get(). Whether presenters share an object therefore depends
 * on the provider, not on this class.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseHomeView;
import com.cyvitec.fresh_arrive.contract.BaseUserModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyTypePresenterFactory implements Factory<ApplyTypePresenter> {
  private final Provider<BaseUserModel> modelProvider;

  private final Provider<BaseHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplyTypePresenterFactory(
      Provider<BaseUserModel> modelProvider,
      Provider<BaseHomeView> viewProvider,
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
  public ApplyTypePresenter get() {
    // The constructor runs before this factory assigns the four injected fields, so they are not
    // yet set while the presenter is being constructed.
    ApplyTypePresenter instance = new ApplyTypePresenter(modelProvider.get(), viewProvider.get());
    // Values go in exactly as the providers return them; nothing here checks for null.
    ApplyTypePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ApplyTypePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyTypePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyTypePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Gives the same result as the public constructor, with the six providers in the same order.
   */
  public static ApplyTypePresenterFactory create(
      Provider<BaseUserModel> modelProvider,
      Provider<BaseHomeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyTypePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
