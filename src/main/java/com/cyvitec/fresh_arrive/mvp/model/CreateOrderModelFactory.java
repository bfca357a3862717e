/*
 * Builds CreateOrderModel instances for Dagger. get creates the model with the repository manager,
 * sends the Gson through CreateOrderModelMembersInjector.injectService and the Application through
 * injectApplication, then returns it. The providers are held from construction and consulted on
 * each get, and each call returns a newly built model.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CreateOrderModelFactory implements Factory<CreateOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public CreateOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateOrderModel get() {
    // The model is constructed first because both setters assign into an existing instance.
    CreateOrderModel instance =
        new CreateOrderModel(
            repositoryManagerProvider.get());
    CreateOrderModelMembersInjector.injectService(instance, cacheProvider.get());
    CreateOrderModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; the providers are only stored, not resolved.
   */
  public static CreateOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new CreateOrderModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
