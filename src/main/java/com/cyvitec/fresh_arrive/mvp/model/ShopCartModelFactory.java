/*
 * Produces ShopCartModel instances for Dagger. get constructs the model from the repository
 * manager, then fills its Gson and Application through ShopCartModelMembersInjector before
 * returning it. The providers are consulted on every call, and each get returns a new model.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShopCartModelFactory implements Factory<ShopCartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public ShopCartModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopCartModel get() {
    // The model has to exist before the field setters can assign into it.
    ShopCartModel instance =
        new ShopCartModel(
            repositoryManagerProvider.get());
    ShopCartModelMembersInjector.injectCache(instance, cacheProvider.get());
    ShopCartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; no provider is resolved here.
   */
  public static ShopCartModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new ShopCartModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
