/*
 * Supplies MainPresenter instances for Dagger. get() pulls a PlaceholderModel and an EmptyView
 * from two providers to build the presenter. It then hands the presenter, together with an error
 * handler, application, image loader and app manager, to MainPresenterMembersInjector's four
 * static methods. The constructor fills six final provider fields, and create wraps that
 * constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.EmptyView;
import com.cyvitec.fresh_arrive.contract.PlaceholderModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Provides the first constructor argument; secondModelProvider provides the second, an
   * EmptyView.
   */
  private final Provider<PlaceholderModel> modelProvider;

  private final Provider<EmptyView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores each provider without calling it, so a null one only fails later, inside get().
   */
  public MainPresenterFactory(
      Provider<PlaceholderModel> modelProvider,
      Provider<EmptyView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.secondModelProvider = secondModelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call yields a new MainPresenter and re-queries all six providers. If any provider throws,
   * the exception propagates and no presenter is produced.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance =
        new MainPresenter(modelProvider.get(), secondModelProvider.get());
    // These calls follow construction, so the MainPresenter constructor cannot rely on the values
    // passed here.
    MainPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static form of the constructor, with an identical parameter order.
   */
  public static MainPresenterFactory create(
      Provider<PlaceholderModel> modelProvider,
      Provider<EmptyView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
