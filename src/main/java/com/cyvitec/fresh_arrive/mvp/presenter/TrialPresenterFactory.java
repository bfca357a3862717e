/*
 * Builds TrialPresenter objects under Dagger's Factory contract. A get call takes one value from
 * each of six stored providers and constructs the presenter from the BaseStoreModel and the
 * BaseMenuView. It then passes the presenter to TrialPresenter_MembersInjector's static methods
 * with the error handler, application, image loader and app manager. Every call makes a new
 * presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BaseMenuView;
import com.cyvitec.fresh_arrive.contract.BaseStoreModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TrialPresenterFactory implements Factory<TrialPresenter> {
  /**
   * Supplies the BaseStoreModel passed first to the constructor.
   */
  private final Provider<BaseStoreModel> modelProvider;

  /**
   * Supplies the BaseMenuView passed second to the constructor.
   */
  private final Provider<BaseMenuView> repositoryProvider;

  /**
   * Read with the next three providers only after the presenter exists, for the injector calls.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the providers; values are requested later in get.
   */
  public TrialPresenterFactory(
      Provider<BaseStoreModel> modelProvider,
      Provider<BaseMenuView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TrialPresenter get() {
    // The presenter is created first so the injector calls have a target; any provider exception
    // ends get without a result.
    TrialPresenter instance = new TrialPresenter(modelProvider.get(), repositoryProvider.get());
    TrialPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    TrialPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    TrialPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TrialPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards all six providers in order to the constructor.
   */
  public static TrialPresenterFactory create(
      Provider<BaseStoreModel> modelProvider,
      Provider<BaseMenuView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TrialPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
