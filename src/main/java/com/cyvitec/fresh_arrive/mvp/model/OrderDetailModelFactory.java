/*
 * Produces OrderDetailModel instances for Dagger. get constructs the model from the repository
 * manager, then sets its Gson and Application through OrderDetailModelMembersInjector before
 * returning it. The providers are queried afresh on every call, and no instance is reused between
 * calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderDetailModelFactory implements Factory<OrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public OrderDetailModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderDetailModel get() {
    // The instance must exist before injectCache and injectApplication can write into it.
    OrderDetailModel instance =
        new OrderDetailModel(
            repositoryManagerProvider.get());
    OrderDetailModelMembersInjector.injectCache(instance, cacheProvider.get());
    OrderDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static factory method matching the constructor; it does not touch the providers.
   */
  public static OrderDetailModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new OrderDetailModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
