/*
 * Creates ProblemListPresenter objects in two phases. get() first constructs the presenter from
 * the model and view providers, then passes values from the other four providers to
 * ProblemListPresenterMembersInjector, which assigns them to fields. The six providers are fixed
 * when the factory is built and are queried once each per get() call, so every call yields a
 * separate presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ProblemListModel2;
import com.cyvitec.fresh_arrive.contract.ProblemListView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemListPresenterFactory implements Factory<ProblemListPresenter> {
  /**
   * Model argument for the constructor; this provider's scope decides whether successive
   * presenters share one model.
   */
  private final Provider<ProblemListModel2> modelProvider;

  private final Provider<ProblemListView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ProblemListPresenterFactory(
      Provider<ProblemListModel2> modelProvider,
      Provider<ProblemListView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ProblemListPresenter get() {
    // Any logic in the presenter constructor runs before the injected fields below are assigned,
    // so it sees them as null.
    ProblemListPresenter instance = new ProblemListPresenter(modelProvider.get(), rootViewProvider.get());
    // Writes the presenter's errorHandler field, because ProblemListPresenter names it differently
    // from CategoryPresenter and NewsPresenter.
    ProblemListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ProblemListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ProblemListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ProblemListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the public constructor; no provider is called until get().
   */
  public static ProblemListPresenterFactory create(
      Provider<ProblemListModel2> modelProvider,
      Provider<ProblemListView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ProblemListPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
