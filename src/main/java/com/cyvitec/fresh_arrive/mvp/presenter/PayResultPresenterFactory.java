/*
 * Produces PayResultPresenter instances for Dagger. get() fetches an OrderStatusModel2 and a
 * PayStatusView from two providers to call the constructor. It then passes the new presenter, plus
 * an error handler, application, image loader and app manager, to four static methods of
 * PayResultPresenterMembersInjector. The constructor sets six final provider fields once, and
 * create is a static wrapper around it.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.PayStatusView;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel2;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayResultPresenterFactory implements Factory<PayResultPresenter> {
  /**
   * Supplies the first constructor argument; secondModelProvider supplies the second, a
   * PayStatusView.
   */
  private final Provider<OrderStatusModel2> modelProvider;

  private final Provider<PayStatusView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves each provider without calling it. A null provider therefore triggers a
   * NullPointerException only when get() later uses it.
   */
  public PayResultPresenterFactory(
      Provider<OrderStatusModel2> modelProvider,
      Provider<PayStatusView> secondModelProvider,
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
   * A new presenter comes from each call, and all providers are asked again; whether they return
   * shared objects is their own concern. Any provider exception escapes.
   */
  @Override
  public PayResultPresenter get() {
    PayResultPresenter instance =
        new PayResultPresenter(modelProvider.get(), secondModelProvider.get());
    // These calls come after the constructor returns, so the constructor cannot depend on the four
    // values passed in.
    PayResultPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PayResultPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayResultPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayResultPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with the providers in the same order.
   */
  public static PayResultPresenterFactory create(
      Provider<OrderStatusModel2> modelProvider,
      Provider<PayStatusView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayResultPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
