/*
 * Creates ApplyEditModel instances for Dagger. get constructs the model with the repository
 * manager, passes the Gson to ApplyEditModelMembersInjector.injectService and the Application to
 * injectApplication, then returns it. Nothing is cached, so each get yields a new model and
 * queries all three providers again.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplyEditModelFactory implements Factory<ApplyEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public ApplyEditModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplyEditModel get() {
    ApplyEditModel instance =
        new ApplyEditModel(
            repositoryManagerProvider.get());
    // Field setting follows construction because the setters need an existing instance to write
    // into.
    ApplyEditModelMembersInjector.injectService(instance, cacheProvider.get());
    ApplyEditModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; no provider is called until get runs.
   */
  public static ApplyEditModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new ApplyEditModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
