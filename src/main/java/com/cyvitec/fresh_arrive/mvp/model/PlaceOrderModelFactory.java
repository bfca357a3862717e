package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new PlaceOrderModel. Caching one per scope is left to the component holding
 * this factory.
 */
public final class PlaceOrderModelFactory implements Factory<PlaceOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored, not called; nothing is resolved until get().
   */
  public PlaceOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Construction happens first and field injection second, so the constructor never sees helper or
   * application. Each provider is asked on every call.
   */
  @Override
  public PlaceOrderModel get() {
    // Only the repository manager reaches the constructor; the other two values arrive after it
    // returns.
    PlaceOrderModel instance =
        new PlaceOrderModel(
            repositoryManagerProvider.get());
    // The Gson from cacheProvider goes into helper.
    instance.helper = cacheProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  /**
   * Same as calling the constructor; the providers are not checked for null.
   */
  public static PlaceOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new PlaceOrderModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
