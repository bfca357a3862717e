package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseMenuView;
import com.cyvitec.fresh_arrive.contract.BaseStoreModel;

import c.c.b_2;
import d.a.a_2;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TrialPresenter on every get() call. The repositoryProvider field supplies a
 * BaseMenuView.
 */
public final class TrialPresenterFactory implements b_2<TrialPresenter> {
  private final a_2<BaseStoreModel> modelProvider;

  private final a_2<BaseMenuView> repositoryProvider;

  private final a_2<RxErrorHandler> rxErrorHandlerProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<AppManager> appManagerProvider;

  /**
   * Suppliers are stored unchecked. A null one surfaces as a NullPointerException inside get().
   */
  public TrialPresenterFactory(
      a_2<BaseStoreModel> modelProvider,
      a_2<BaseMenuView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TrialPresenter get() {
    // BaseStoreModel is fetched before BaseMenuView. Only these two are passed to the constructor.
    TrialPresenter instance = new TrialPresenter(modelProvider.get(), repositoryProvider.get());
    // Goes through TrialPresenter_MembersInjector, which uses injectRxErrorHandler. The injections
    // run after construction.
    TrialPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    TrialPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TrialPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TrialPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Delegates directly to the constructor.
   */
  public static TrialPresenterFactory create(
      a_2<BaseStoreModel> modelProvider,
      a_2<BaseMenuView> repositoryProvider,
      a_2<RxErrorHandler> rxErrorHandlerProvider,
      a_2<Application> applicationProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<AppManager> appManagerProvider) {
    return new TrialPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
