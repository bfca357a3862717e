/*
 * Builds ApplyFlgFinishPresenter objects on demand through the dagger Factory interface. It keeps
 * six providers. Each get call asks the repository and detail-view providers for the two
 * constructor arguments, then asks the other four for the services that
 * ApplyFlgFinishPresenter_MembersInjector writes into the new presenter. The create method and the
 * constructor take the same six providers in the same order, so a caller may use either one.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyPersonDetailView;
import com.cyvitec.fresh_arrive.contract.ApplyPersonRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFlgFinishPresenter_Factory implements dagger.internal.Factory<ApplyFlgFinishPresenter> {
  /**
   * Holds a provider, not a repository; it is asked for a value only inside get, once per call.
   */
  private final javax.inject.Provider<ApplyPersonRepository> model;

  private final javax.inject.Provider<ApplyPersonDetailView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public ApplyFlgFinishPresenter_Factory(javax.inject.Provider<ApplyPersonRepository> modelProvider,
      javax.inject.Provider<ApplyPersonDetailView> rootViewProvider,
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
  public ApplyFlgFinishPresenter get() {
    // The four service fields are set only after the constructor returns, so the presenter's
    // constructor cannot rely on this factory having assigned them yet.
    ApplyFlgFinishPresenter instance = new ApplyFlgFinishPresenter(model.get(), rootView.get());
    ApplyFlgFinishPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyFlgFinishPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyFlgFinishPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyFlgFinishPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Each call yields a new presenter; whether its dependencies are shared between calls depends
    // on the providers passed in.
    return instance;
  }

  public static ApplyFlgFinishPresenter_Factory create(javax.inject.Provider<ApplyPersonRepository> modelProvider,
      javax.inject.Provider<ApplyPersonDetailView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new ApplyFlgFinishPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
