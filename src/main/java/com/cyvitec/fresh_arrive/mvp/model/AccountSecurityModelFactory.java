/*
 * Builds AccountSecurityModel instances for Dagger. Each get constructs the model from the
 * repository manager provider, sets its Gson and Application through the members injector's static
 * setters, and only then returns it. The three providers are stored once and asked again on every
 * get, so each call produces a new model and the factory caches nothing.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountSecurityModelFactory implements Factory<AccountSecurityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public AccountSecurityModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSecurityModel get() {
    // The model must exist before the setters can write into it, so construction comes first.
    AccountSecurityModel instance =
        new AccountSecurityModel(repositoryManagerProvider.get());
    AccountSecurityModelMembersInjector.injectCache(instance, cacheProvider.get());
    AccountSecurityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor; it only stores the providers and resolves nothing until
   * get.
   */
  public static AccountSecurityModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new AccountSecurityModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
