/*
 * Creates SplashModel instances for Dagger. get builds the model from the repository manager, sets
 * its Gson and Application through SplashModelMembersInjector, and returns it. The three providers
 * are asked again on each call, and nothing is cached between calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // Construction must happen first, because both setters write into this instance.
    SplashModel instance =
        new SplashModel(
            repositoryManagerProvider.get());
    SplashModelMembersInjector.injectCache(instance, cacheProvider.get());
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it stores the providers only.
   */
  public static SplashModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
