/*
 * Builds the dependency graph for PlaceOrderActivity. ComponentBuilder collects a PayView and an
 * AppComponent, the private constructor runs initialize to build providers, and inject stores the
 * presenter into the activity. Framework objects such as the repository manager, Gson,
 * Application, error handler, image loader and AppManager come from small providers that ask
 * AppComponent on every call and reject null. The model and presenter providers are wrapped in
 * DoubleCheck, so each component instance creates them once and then reuses them.
 */
package com.cyvitec.fresh_arrive.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.cyvitec.fresh_arrive.contract.PayView;
import com.cyvitec.fresh_arrive.mvp.model.PlaceOrderModel;
import com.cyvitec.fresh_arrive.mvp.model.PlaceOrderModelFactory;
import com.cyvitec.fresh_arrive.mvp.presenter.PlaceOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.presenter.PlaceOrderPresenterFactory;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PlaceOrderActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger 生成的 {@link PlaceOrderComponent} 实现, 为 PlaceOrderActivity 注入 PlaceOrderPresenter
 */
public final class PlaceOrderComponent2 implements PlaceOrderComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;
  private Provider<Gson> gsonProvider;
  private Provider<Application> applicationProvider;
  private Provider<PlaceOrderModel> placeOrderModelProvider;
  private Provider<PayView> viewProvider;
  private Provider<RxErrorHandler> rxErrorHandlerProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private Provider<PlaceOrderPresenter> placeOrderPresenterProvider;

  public static PlaceOrderComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Assignment order matters. The model factory needs the repository, Gson and application
   * providers already set, and the presenter factory needs the model, view and framework
   * providers.
   */
  private void initialize(AppComponent appComponent, PayView view) {
    repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
    gsonProvider = new GsonProvider(appComponent);
    applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck memoises the factory, so the first get creates the model and every later get
    // returns that same object.
    placeOrderModelProvider = DoubleCheck.provider(PlaceOrderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the PayView given to the builder, so the presenter receives that exact view object.
    viewProvider = InstanceFactory.create(view);
    rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
    imageLoaderProvider = new ImageLoaderProvider(appComponent);
    appManagerProvider = new AppManagerProvider(appComponent);
    // The presenter is created on the first inject and shared by any later inject through this
    // component.
    placeOrderPresenterProvider = DoubleCheck.provider(PlaceOrderPresenterFactory.create((Provider) placeOrderModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  private PlaceOrderActivity injectPlaceOrderActivity(PlaceOrderActivity activity) {
    // Writes the presenter into the presenter field that the base activity class declares.
    BaseActivity_MembersInjector.injectMPresenter(activity, placeOrderPresenterProvider.get());
    return activity;
  }

  @Override
  public void inject(PlaceOrderActivity activity) {
    injectPlaceOrderActivity(activity);
  }

  /**
   * Private, so build in ComponentBuilder is the only way to create this component, after both
   * inputs have been checked.
   */
  private PlaceOrderComponent2(AppComponent appComponent, PayView view) {
    initialize(appComponent, view);
  }

  /**
   * Each get calls AppComponent again without caching. A null result throws NullPointerException
   * with the given message.
   */
  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ComponentBuilder implements PlaceOrderComponent.Builder {
    private PayView view;
    private AppComponent appComponent;

    @Override
    public PlaceOrderComponent build() {
      // build throws IllegalStateException if appComponent or module was never called.
      Preconditions.checkBuilderRequirement(view, PayView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PlaceOrderComponent2(appComponent, view);
    }

    @Override
    public ComponentBuilder appComponent(AppComponent component) {
      // A null argument is rejected at once with NullPointerException, not later at build.
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public ComponentBuilder module(PayView module) {
      view = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
