/*
 * Supplies FindPwdCodePresenter instances to dagger. Six providers are held. On get, the
 * PhoneVerifyModel and PhoneCodeView providers give the constructor arguments. Then the error
 * handler, application, image loader and app manager providers are read and passed, in that order,
 * to FindPwdCodePresenterMembersInjector for the new presenter. The create method builds the same
 * factory as the constructor from the same six providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.PhoneCodeView;
import com.cyvitec.fresh_arrive.contract.PhoneVerifyModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPwdCodePresenter_Factory implements dagger.internal.Factory<FindPwdCodePresenter> {
  /**
   * Wraps the PhoneVerifyModel in a provider so that it is fetched lazily inside get rather than
   * when the factory is built.
   */
  private final javax.inject.Provider<PhoneVerifyModel> model;

  private final javax.inject.Provider<PhoneCodeView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public FindPwdCodePresenter_Factory(javax.inject.Provider<PhoneVerifyModel> modelProvider,
      javax.inject.Provider<PhoneCodeView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    this.model = modelProvider;
    this.rootView = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FindPwdCodePresenter get() {
    // A new presenter is constructed on every call; this factory keeps no cached instance.
    FindPwdCodePresenter instance = new FindPwdCodePresenter(model.get(), rootView.get());
    // Injection follows construction, so any code in the presenter's constructor runs before these
    // four services are assigned by this factory.
    FindPwdCodePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    FindPwdCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FindPwdCodePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FindPwdCodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor directly with the same six arguments.
   */
  public static FindPwdCodePresenter_Factory create(javax.inject.Provider<PhoneVerifyModel> modelProvider,
      javax.inject.Provider<PhoneCodeView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new FindPwdCodePresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
