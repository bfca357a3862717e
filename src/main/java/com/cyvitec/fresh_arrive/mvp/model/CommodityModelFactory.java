/*
 * Supplies CommodityModel instances to Dagger. It builds the model from the repository manager
 * provider, fills its Gson and Application fields through CommodityModelMembersInjector, and then
 * returns it. Every get repeats the provider lookups and returns a new object.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommodityModelFactory implements Factory<CommodityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> cacheProvider;

  private final Provider<Application> applicationProvider;

  public CommodityModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.cacheProvider = cacheProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommodityModel get() {
    // Construction must come before the two setter calls. The setters' order between themselves
    // does not matter, because each writes a different field.
    CommodityModel instance =
        new CommodityModel(
            repositoryManagerProvider.get());
    CommodityModelMembersInjector.injectCache(instance, cacheProvider.get());
    CommodityModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor; the providers are stored but not queried here.
   */
  public static CommodityModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> cacheProvider,
      Provider<Application> applicationProvider) {
    return new CommodityModelFactory(repositoryManagerProvider, cacheProvider, applicationProvider);
  }
}
