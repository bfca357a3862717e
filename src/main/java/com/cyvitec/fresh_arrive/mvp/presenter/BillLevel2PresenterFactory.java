/*
 * Produces BillLevel2Presenter objects for Dagger. get() fetches a BillLevel2Model2 and a
 * BillLevel2View from two providers and passes them to the presenter's constructor. It then passes
 * the new presenter, along with an error handler, application, image loader and app manager, to
 * four static methods on BillLevel2PresenterMembersInjector. All six providers are stored in final
 * fields by the constructor, and create is a static alternative to it.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BillLevel2Model2;
import com.cyvitec.fresh_arrive.contract.BillLevel2View;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel2PresenterFactory implements Factory<BillLevel2Presenter> {
  /**
   * Gives the first constructor argument, and secondModelProvider gives the second, a
   * BillLevel2View.
   */
  private final Provider<BillLevel2Model2> modelProvider;

  private final Provider<BillLevel2View> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. None is called here, so a missing provider goes unnoticed until
   * get() runs.
   */
  public BillLevel2PresenterFactory(
      Provider<BillLevel2Model2> modelProvider,
      Provider<BillLevel2View> secondModelProvider,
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
   * Every call constructs a separate presenter and calls get() on all six providers again. Any
   * exception a provider throws escapes, and no presenter is returned.
   */
  @Override
  public BillLevel2Presenter get() {
    BillLevel2Presenter instance =
        new BillLevel2Presenter(modelProvider.get(), secondModelProvider.get());
    // These calls run after the constructor returns, so the constructor cannot depend on the four
    // values they pass in.
    BillLevel2PresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BillLevel2PresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BillLevel2PresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BillLevel2PresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static BillLevel2PresenterFactory create(
      Provider<BillLevel2Model2> modelProvider,
      Provider<BillLevel2View> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillLevel2PresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
