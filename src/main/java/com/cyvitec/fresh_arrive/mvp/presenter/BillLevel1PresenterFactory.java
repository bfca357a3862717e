/*
 * Builds BillLevel1Presenter instances for Dagger. get() asks two providers for a BillModel and a
 * HistoryView to call the constructor. It then gives the new presenter to
 * BillLevel1PresenterMembersInjector, which fills its error handler, application, image loader and
 * app manager fields. The six providers sit in final fields set once, and create is a static route
 * to the same constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.BillModel;
import com.cyvitec.fresh_arrive.contract.HistoryView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillLevel1PresenterFactory implements Factory<BillLevel1Presenter> {
  /**
   * Yields the first constructor argument, while secondModelProvider yields the second, a
   * HistoryView.
   */
  private final Provider<BillModel> modelProvider;

  private final Provider<HistoryView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers without calling or checking them. A null provider therefore fails with a
   * NullPointerException only when get() dereferences it.
   */
  public BillLevel1PresenterFactory(
      Provider<BillModel> modelProvider,
      Provider<HistoryView> secondModelProvider,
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
   * Each call creates a new presenter and asks every provider again. Whether two calls share a
   * model depends on that provider. If any provider throws, the exception propagates and nothing
   * is returned.
   */
  @Override
  public BillLevel1Presenter get() {
    BillLevel1Presenter instance =
        new BillLevel1Presenter(modelProvider.get(), secondModelProvider.get());
    // Field injection has to follow construction, so the presenter's constructor still sees these
    // four fields without the injected values.
    BillLevel1PresenterMembersInjector.injectErrorHandler(
        instance, rxErrorHandlerProvider.get());
    BillLevel1PresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BillLevel1PresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BillLevel1PresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, with the same parameter order.
   */
  public static BillLevel1PresenterFactory create(
      Provider<BillModel> modelProvider,
      Provider<HistoryView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillLevel1PresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
