/*
 * Builds CategoryPresenter instances for Dagger. The six providers are captured once at
 * construction. Each get() call pulls the model and view to run the constructor, then pulls the
 * four framework dependencies and hands them to CategoryPresenterMembersInjector to set the
 * fields. The constructor therefore runs before those fields are assigned, so they are still null
 * while it executes.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.CategoryModel2;
import com.cyvitec.fresh_arrive.contract.CategoryView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
  /**
   * Supplies the model argument; like the other providers, it is queried anew on every get(), so
   * whether presenters share a model depends on this provider's scope.
   */
  private final Provider<CategoryModel2> modelProvider;

  private final Provider<CategoryView> rootViewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CategoryPresenterFactory(
      Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> rootViewProvider,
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
  public CategoryPresenter get() {
    // Construction comes first because the four injected fields can only be written onto an object
    // that already exists.
    CategoryPresenter instance = new CategoryPresenter(modelProvider.get(), rootViewProvider.get());
    CategoryPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CategoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CategoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CategoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static CategoryPresenterFactory create(
      Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> rootViewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CategoryPresenterFactory(modelProvider, rootViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
