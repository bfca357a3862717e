/*
 * Builds RegisterPresenter objects under Dagger's Factory contract. For each get call, every one
 * of the six stored providers yields one value, and the presenter is constructed from the
 * RegisterModel2 and the RegisterView. The presenter then goes to
 * RegisterPresenter_MembersInjector's static methods with the error handler, application, image
 * loader and app manager. A fresh presenter results from each call.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.RegisterModel2;
import com.cyvitec.fresh_arrive.contract.RegisterView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  /**
   * Supplies the RegisterModel2 used as the first constructor argument.
   */
  private final Provider<RegisterModel2> modelProvider;

  /**
   * Supplies the RegisterView used as the second constructor argument.
   */
  private final Provider<RegisterView> repositoryProvider;

  /**
   * Its value and the next three are applied after construction through the injector.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers; no value is fetched here.
   */
  public RegisterPresenterFactory(
      Provider<RegisterModel2> modelProvider,
      Provider<RegisterView> repositoryProvider,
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
  public RegisterPresenter get() {
    // The object must exist before the four injector calls; a provider exception stops get with no
    // presenter.
    RegisterPresenter instance =
        new RegisterPresenter(modelProvider.get(), repositoryProvider.get());
    RegisterPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    RegisterPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    RegisterPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegisterPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Hands the six providers straight to the constructor.
   */
  public static RegisterPresenterFactory create(
      Provider<RegisterModel2> modelProvider,
      Provider<RegisterView> repositoryProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenterFactory(modelProvider, repositoryProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
