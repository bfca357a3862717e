/*
 * Creates UserInfoPresenter instances for dagger. The BaseOrderModel and BaseSearchView providers
 * give the constructor arguments on every get call. The other four providers are read afterwards,
 * and UserInfoPresenter_MembersInjector writes their values into the new presenter's m-prefixed
 * fields. The constructor and create only store providers and query none of them.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseOrderModel;
import com.cyvitec.fresh_arrive.contract.BaseSearchView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_Factory implements dagger.internal.Factory<UserInfoPresenter> {
  /**
   * Provider of the BaseOrderModel; its value is fetched afresh on each get.
   */
  private final javax.inject.Provider<BaseOrderModel> model;

  private final javax.inject.Provider<BaseSearchView> rootView;

  private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<AppManager> appManagerProvider;

  public UserInfoPresenter_Factory(javax.inject.Provider<BaseOrderModel> modelProvider,
      javax.inject.Provider<BaseSearchView> rootViewProvider,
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
  public UserInfoPresenter get() {
    // Building the object first is required because the static setters below need an existing
    // instance to assign into.
    UserInfoPresenter instance = new UserInfoPresenter(model.get(), rootView.get());
    // Services are injected in a fixed order (error handler, application, image loader, app
    // manager), each taken from its provider at this point.
    UserInfoPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserInfoPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    UserInfoPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserInfoPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same six parameters, same order as the constructor; it simply delegates to it.
   */
  public static UserInfoPresenter_Factory create(javax.inject.Provider<BaseOrderModel> modelProvider,
      javax.inject.Provider<BaseSearchView> rootViewProvider,
      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ImageLoader> imageLoaderProvider, javax.inject.Provider<AppManager> appManagerProvider) {
    return new UserInfoPresenter_Factory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
