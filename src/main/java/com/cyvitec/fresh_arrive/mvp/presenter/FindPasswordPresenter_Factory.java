/*
 * Produces FindPasswordPresenter objects through the dagger Factory interface. The constructor and
 * create both capture six providers. The LoginModel2 and ErrorResetView providers feed the
 * presenter's constructor. The other four are read afterwards and written into the new object by
 * FindPasswordPresenter_MembersInjector. No provider is queried until get is called, and every get
 * call queries all six again.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ErrorResetView;
import com.cyvitec.fresh_arrive.contract.LoginModel2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPasswordPresenter_Factory implements dagger.internal.Factory<FindPasswordPresenter> {
  /**
   * Provider for the LoginModel2 passed as the first constructor argument; its value is requested
   * once per get call.
   */
  private final javax.inject.Provider<LoginModel2> model;

  private final javax.inject.Provider<ErrorResetView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public FindPasswordPresenter_Factory(javax.inject.Provider<LoginModel2> modelProvider,
      javax.inject.Provider<ErrorResetView> rootViewProvider,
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
  public FindPasswordPresenter get() {
    // The model argument comes before the view argument, matching the order the presenter's
    // constructor takes them.
    FindPasswordPresenter instance = new FindPasswordPresenter(model.get(), rootView.get());
    // These four setters run strictly after construction, so the error handler, application, image
    // loader and app manager are not yet assigned while the constructor body runs.
    FindPasswordPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    FindPasswordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FindPasswordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FindPasswordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor with an identical parameter order; swapping any two
   * providers of the same type would not be caught by the compiler.
   */
  public static FindPasswordPresenter_Factory create(javax.inject.Provider<LoginModel2> modelProvider,
      javax.inject.Provider<ErrorResetView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new FindPasswordPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
