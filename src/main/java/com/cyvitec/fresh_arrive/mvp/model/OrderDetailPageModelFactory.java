/*
 * Creates OrderDetailPageModel instances for Dagger. Each get builds the model with the repository
 * manager, fills its Gson and Application through OrderDetailPageModelMembersInjector, and returns
 * the filled instance. Because the providers are consulted per call and nothing is stored, every
 * get yields a separate model.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderDetailPageModelFactory implements Factory<OrderDetailPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public OrderDetailPageModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDetailPageModel get() {
    // Constructor injection runs first, since the two field setters need a live object to work on.
    OrderDetailPageModel instance =
        new OrderDetailPageModel(
            repositoryManagerProvider.get());
    OrderDetailPageModelMembersInjector.injectCache(instance, cacheProvider.get());
    OrderDetailPageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor; provider lookups wait until get.
   */
  public static OrderDetailPageModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new OrderDetailPageModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
