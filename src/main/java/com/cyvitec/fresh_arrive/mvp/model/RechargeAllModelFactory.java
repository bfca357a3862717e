/*
 * Supplies RechargeAllModel instances to Dagger. It builds the model from the repository manager
 * provider, then sets the Gson and Application through RechargeAllModelMembersInjector and returns
 * the result. Each get asks all three providers again and returns a new model.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeAllModelFactory implements Factory<RechargeAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public RechargeAllModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeAllModel get() {
    // The model is created before the setters run, because they assign into this object.
    RechargeAllModel instance =
        new RechargeAllModel(
            repositoryManagerProvider.get());
    RechargeAllModelMembersInjector.injectCache(instance, cacheProvider.get());
    RechargeAllModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it stores the providers without calling them.
   */
  public static RechargeAllModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new RechargeAllModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
