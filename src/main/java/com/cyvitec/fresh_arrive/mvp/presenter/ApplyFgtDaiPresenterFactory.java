/*
 * Builds ApplyFgtDaiPresenter objects under Dagger's Factory contract. Each get call pulls one
 * value from each of the six stored providers and constructs the presenter from the
 * ApplyPersonModel and the ApplyPersonListView. It then passes the presenter, one value at a time,
 * to the static methods of ApplyFgtDaiPresenter_MembersInjector together with the error handler,
 * application, image loader and app manager. No instance is kept, so two get calls give two
 * distinct presenters.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyPersonListView;
import com.cyvitec.fresh_arrive.contract.ApplyPersonModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFgtDaiPresenterFactory implements Factory<ApplyFgtDaiPresenter> {
  /**
   * Supplies the ApplyPersonModel given to the presenter's constructor first.
   */
  private final Provider<ApplyPersonModel> modelProvider;

  /**
   * Supplies the ApplyPersonListView given to the presenter's constructor second.
   */
  private final Provider<ApplyPersonListView> repositoryProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers untouched; values are requested lazily in get.
   */
  public ApplyFgtDaiPresenterFactory(
      Provider<ApplyPersonModel> modelProvider,
      Provider<ApplyPersonListView> repositoryProvider,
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
  public ApplyFgtDaiPresenter get() {
    // The constructor comes before the four injector calls because they need the instance; a
    // throwing provider aborts get with no presenter returned.
    ApplyFgtDaiPresenter instance =
        new ApplyFgtDaiPresenter(
            modelProvider.get(), repositoryProvider.get());
    ApplyFgtDaiPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyFgtDaiPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ApplyFgtDaiPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyFgtDaiPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Shortcut that forwards all six providers unchanged to the constructor.
   */
  public static ApplyFgtDaiPresenterFactory create(
      Provider<ApplyPersonModel> modelProvider,
      Provider<ApplyPersonListView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyFgtDaiPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
