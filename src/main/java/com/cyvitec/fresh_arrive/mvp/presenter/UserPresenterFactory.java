/*
 * Constructs a new UserPresenter on each get() from a MyInfoModel2 and a MyInfoView, then writes
 * four framework objects into it through UserPresenterMembersInjector. The six providers are set
 * once and consulted on every get(). The factory keeps nothing else, so any sharing of these
 * objects among presenters comes from the providers.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.MyInfoModel2;
import com.cyvitec.fresh_arrive.contract.MyInfoView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed the injector.
   */
  private final Provider<MyInfoModel2> modelProvider;

  private final Provider<MyInfoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserPresenterFactory(
      Provider<MyInfoModel2> modelProvider,
      Provider<MyInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public UserPresenter get() {
    // Creation comes before injection because the static inject methods write into an existing
    // instance. The constructor therefore runs before mErrorHandler and the other three fields get
    // the values fetched below.
    UserPresenter instance =
        new UserPresenter(modelProvider.get(), viewProvider.get());
    UserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same as the public constructor, with the providers in the same order.
   */
  public static UserPresenterFactory create(
      Provider<MyInfoModel2> modelProvider,
      Provider<MyInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
