/*
 * Produces a fresh BillCustomerSelectPresenter for each get() call from a StoreModel and a
 * StoreView, then fills four framework fields through BillCustomerSelectPresenterMembersInjector.
 * The factory itself holds only the six providers. Each get() asks every provider for one value,
 * so repeated calls share an object only if its provider returns the same one.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.contract.StoreModel;
import com.cyvitec.fresh_arrive.contract.StoreView;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BillCustomerSelectPresenterFactory implements Factory<BillCustomerSelectPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed the injector calls
   * after it.
   */
  private final Provider<StoreModel> modelProvider;

  private final Provider<StoreView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public BillCustomerSelectPresenterFactory(
      Provider<StoreModel> modelProvider,
      Provider<StoreView> viewProvider,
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
  public BillCustomerSelectPresenter get() {
    // Construction has to come first because the inject methods write into an existing instance.
    // Any of the four fields read during the presenter's constructor would not yet hold the values
    // given here.
    BillCustomerSelectPresenter instance =
        new BillCustomerSelectPresenter(modelProvider.get(), viewProvider.get());
    BillCustomerSelectPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BillCustomerSelectPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BillCustomerSelectPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BillCustomerSelectPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor, taking the same six providers in the same order.
   */
  public static BillCustomerSelectPresenterFactory create(
      Provider<StoreModel> modelProvider,
      Provider<StoreView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BillCustomerSelectPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
