/*
 * Builds ApplyFgtAllPresenter objects under Dagger's Factory contract from six providers stored at
 * construction. Each get call takes one value from every provider, passes the model and the view
 * to the presenter's constructor, and then hands the presenter and the other four values to the
 * static setters of ApplyFgtAllPresenterInjector. Nothing is cached, so every get call returns a
 * new presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.ApplyFgtAllModel2;
import com.cyvitec.fresh_arrive.contract.ApplyPersonView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyFgtAllPresenterFactory implements Factory<ApplyFgtAllPresenter> {
  /**
   * Supplies the ApplyFgtAllModel2 that becomes the presenter's first constructor argument.
   */
  private final Provider<ApplyFgtAllModel2> modelProvider;

  /**
   * Supplies the ApplyPersonView that becomes the presenter's second constructor argument.
   */
  private final Provider<ApplyPersonView> repositoryProvider;

  /**
   * This provider and the three below are read only after the presenter exists, because their
   * values reach it through setters rather than the constructor.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public ApplyFgtAllPresenterFactory(
      Provider<ApplyFgtAllModel2> modelProvider,
      Provider<ApplyPersonView> repositoryProvider,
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
  public ApplyFgtAllPresenter get() {
    // The constructor has to run before the setters so they have an instance to fill; if any
    // provider throws, get returns no presenter.
    ApplyFgtAllPresenter instance =
        new ApplyFgtAllPresenter(
            modelProvider.get(), repositoryProvider.get());
    ApplyFgtAllPresenterInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    ApplyFgtAllPresenterInjector.injectApplication(instance, applicationProvider.get());
    ApplyFgtAllPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ApplyFgtAllPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Gives the same result as calling the constructor with these six providers in this order.
   */
  public static ApplyFgtAllPresenterFactory create(
      Provider<ApplyFgtAllModel2> modelProvider,
      Provider<ApplyPersonView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ApplyFgtAllPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
