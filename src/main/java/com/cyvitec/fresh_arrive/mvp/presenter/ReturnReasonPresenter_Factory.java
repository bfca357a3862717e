/*
 * Produces ReturnReasonPresenter objects for dagger from six providers. Each get call builds the
 * presenter with a BaseCacheModel and a BaseEmptyView. It then reads the error handler,
 * application, image loader and app manager providers and writes their values in through
 * ReturnReasonPresenter_MembersInjector. create returns a factory equivalent to one built with the
 * constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseCacheModel;
import com.cyvitec.fresh_arrive.contract.BaseEmptyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReturnReasonPresenter_Factory implements dagger.internal.Factory<ReturnReasonPresenter> {
  /**
   * Provider for the constructor's first argument; one value is requested per get call.
   */
  private final javax.inject.Provider<BaseCacheModel> model;

  private final javax.inject.Provider<BaseEmptyView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public ReturnReasonPresenter_Factory(javax.inject.Provider<BaseCacheModel> modelProvider,
      javax.inject.Provider<BaseEmptyView> rootViewProvider,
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
  public ReturnReasonPresenter get() {
    // The constructor receives only the model and view; the four services arrive afterwards, so
    // they are not assigned by this factory while the constructor runs.
    ReturnReasonPresenter instance = new ReturnReasonPresenter(model.get(), rootView.get());
    // Each setter pulls its value from the matching provider now; if one provider throws, later
    // fields stay unset and no presenter is returned.
    ReturnReasonPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ReturnReasonPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ReturnReasonPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ReturnReasonPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Accepts the providers in constructor order and forwards them unchanged.
   */
  public static ReturnReasonPresenter_Factory create(javax.inject.Provider<BaseCacheModel> modelProvider,
      javax.inject.Provider<BaseEmptyView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new ReturnReasonPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
