/*
 * Produces a fresh NewsPresenter on every get(). The model and view providers feed the
 * constructor, and the other four providers supply values that NewsPresenterMembersInjector writes
 * into the new instance's fields before it is returned. The providers are stored once and only
 * queried inside get().
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.NewsModel2;
import com.cyvitec.fresh_arrive.contract.NewsView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final Provider<NewsModel2> modelProvider;

  private final Provider<NewsView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public NewsPresenterFactory(
      Provider<NewsModel2> modelProvider,
      Provider<NewsView> rootViewProvider,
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
  public NewsPresenter get() {
    // Inside the constructor the error handler, application, image loader and app manager fields
    // are still unset, because they are assigned only on the lines that follow.
    NewsPresenter instance = new NewsPresenter(modelProvider.get(), rootViewProvider.get());
    NewsPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    NewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    NewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    NewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The instance is returned with all six dependencies in place; nothing here keeps a reference
    // to it, so each caller gets its own presenter.
    return instance;
  }

  /**
   * Same as calling the constructor with the six providers in the same order.
   */
  public static NewsPresenterFactory create(
      Provider<NewsModel2> modelProvider,
      Provider<NewsView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewsPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
