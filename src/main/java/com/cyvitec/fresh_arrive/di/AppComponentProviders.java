package com.cyvitec.fresh_arrive.di;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AppComponent providers that {@link PlaceOrderComponent2} declares one by one, shared by the
 * other components. Each get() calls through to the AppComponent and fails fast on null.
 */
public abstract class AppComponentProviders {
  /**
   * Each get() asks the AppComponent again, so nothing here is cached. A null from the
   * AppComponent throws NullPointerException at that get().
   */
  protected final Provider<IRepositoryManager> repositoryManagerProvider;
  protected final Provider<Gson> gsonProvider;
  protected final Provider<Application> applicationProvider;
  protected final Provider<RxErrorHandler> rxErrorHandlerProvider;
  protected final Provider<ImageLoader> imageLoaderProvider;
  protected final Provider<AppManager> appManagerProvider;

  /**
   * These are assigned before a subclass constructor body runs, so subclasses can wire them right
   * after super().
   */
  protected AppComponentProviders(AppComponent appComponent) {
    repositoryManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.repositoryManager());
    gsonProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.gson());
    applicationProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.application());
    rxErrorHandlerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.rxErrorHandler());
    imageLoaderProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.imageLoader());
    appManagerProvider = () -> Preconditions.checkNotNullFromComponent(appComponent.appManager());
  }

  /**
   * DoubleCheck caches the first instance, so a component creates its model and presenter once. A
   * model's provider is handed on as the contract it implements, as a binding of it would be.
   */
  @SuppressWarnings("unchecked")
  protected static <T> Provider<T> scoped(Provider<? extends T> provider) {
    // Values from get() are already a subtype of T, and Provider has no method taking a T, so the
    // unchecked cast lets no other type through.
    return DoubleCheck.provider((Provider<T>) provider);
  }
}
