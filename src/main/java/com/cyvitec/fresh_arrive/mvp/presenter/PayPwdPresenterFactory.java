/*
 * Creates PayPwdPresenter objects for Dagger. get() takes a RegisterModel3 and a PageStateView
 * from two providers and passes them to the constructor. It then calls
 * PayPwdPresenterMembersInjector to assign the presenter's error handler, application, image
 * loader and app manager fields. Six final fields hold the providers, and create is a static
 * shortcut to the constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.PageStateView;
import com.cyvitec.fresh_arrive.contract.RegisterModel3;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPwdPresenterFactory implements Factory<PayPwdPresenter> {
  /**
   * Yields the first constructor argument, and secondModelProvider yields the second, a
   * PageStateView.
   */
  private final Provider<RegisterModel3> modelProvider;

  private final Provider<PageStateView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the providers without using them, so a null provider is caught only later, by a
   * NullPointerException inside get().
   */
  public PayPwdPresenterFactory(
      Provider<RegisterModel3> modelProvider,
      Provider<PageStateView> secondModelProvider,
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
   * Every call makes a separate presenter and calls get() on all six providers again. A throwing
   * provider propagates its exception, and no presenter is returned.
   */
  @Override
  public PayPwdPresenter get() {
    PayPwdPresenter instance =
        new PayPwdPresenter(modelProvider.get(), secondModelProvider.get());
    // Runs after the constructor, so the PayPwdPresenter constructor still sees these four fields
    // without the injected values.
    PayPwdPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PayPwdPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PayPwdPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayPwdPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor, with the same argument order.
   */
  public static PayPwdPresenterFactory create(
      Provider<RegisterModel3> modelProvider,
      Provider<PageStateView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayPwdPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
