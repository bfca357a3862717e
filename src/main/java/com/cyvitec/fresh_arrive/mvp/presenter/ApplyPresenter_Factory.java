/*
 * Creates ApplyPresenter instances for dagger from six providers. On each get call the ApplyModel2
 * and ApplyModule providers supply the two constructor arguments. The remaining four providers
 * supply the error handler, application, image loader and app manager, which are handed to
 * ApplyPresenterMembersInjector once the object exists. The static create method simply forwards
 * its six arguments, in the same order, to the constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyModel2;
import com.cyvitec.fresh_arrive.contract.ApplyModule;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyPresenter_Factory implements dagger.internal.Factory<ApplyPresenter> {
  /**
   * Despite its name this field stores a provider, and the ApplyModel2 it yields is fetched afresh
   * on every get call.
   */
  private final javax.inject.Provider<ApplyModel2> model;

  private final javax.inject.Provider<ApplyModule> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public ApplyPresenter_Factory(javax.inject.Provider<ApplyModel2> modelProvider,
      javax.inject.Provider<ApplyModule> rootViewProvider,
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
  public ApplyPresenter get() {
    // Construction has to come first because the injector calls below need a live instance to
    // write into.
    ApplyPresenter instance = new ApplyPresenter(model.get(), rootView.get());
    // Each provider is queried in order, so a provider that fails here stops the remaining
    // injections and no presenter is returned.
    ApplyPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only forwards its arguments to the constructor; no provider is queried until get runs.
   */
  public static ApplyPresenter_Factory create(javax.inject.Provider<ApplyModel2> modelProvider,
      javax.inject.Provider<ApplyModule> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new ApplyPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
