/*
 * Builds RechargeConsumeModel instances for Dagger. get constructs the model with the repository
 * manager, passes the Gson to RechargeConsumeModelMembersInjector.injectService and the
 * Application to injectApplication, then returns the model. The providers are stored once and
 * resolved on every get, so each call gives a fresh instance.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RechargeConsumeModelFactory implements Factory<RechargeConsumeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public RechargeConsumeModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeConsumeModel get() {
    // Construction precedes field setting, because injectService and injectApplication need an
    // instance to write into.
    RechargeConsumeModel instance =
        new RechargeConsumeModel(
            repositoryManagerProvider.get());
    RechargeConsumeModelMembersInjector.injectService(instance, cacheProvider.get());
    RechargeConsumeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; no dependency is resolved until get is called.
   */
  public static RechargeConsumeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new RechargeConsumeModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
