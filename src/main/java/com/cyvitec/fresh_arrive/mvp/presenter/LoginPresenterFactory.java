/*
 * Creates LoginPresenter instances for Dagger. get() takes a LoginModel3 and a LoginView from two
 * providers and calls the constructor with them. It then calls LoginPresenterMembersInjector to
 * set the presenter's error handler, application, image loader and app manager fields. The
 * providers are held in six final fields, and create is a static shortcut to the constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.LoginModel3;
import com.cyvitec.fresh_arrive.contract.LoginView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Source of the first constructor argument; secondModelProvider is the source of the second, a
   * LoginView.
   */
  private final Provider<LoginModel3> modelProvider;

  private final Provider<LoginView> secondModelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the providers without invoking them, so a null provider surfaces as a
   * NullPointerException only once get() is called.
   */
  public LoginPresenterFactory(
      Provider<LoginModel3> modelProvider,
      Provider<LoginView> secondModelProvider,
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
   * A fresh presenter is built per call, and each provider is queried again. Whether a provider
   * hands back a shared object is up to that provider. A throwing provider aborts the call.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        new LoginPresenter(modelProvider.get(), secondModelProvider.get());
    // Field injection comes after construction, so the LoginPresenter constructor runs before
    // these fields hold the injected values.
    LoginPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor, with arguments in the same order.
   */
  public static LoginPresenterFactory create(
      Provider<LoginModel3> modelProvider,
      Provider<LoginView> secondModelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        secondModelProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
