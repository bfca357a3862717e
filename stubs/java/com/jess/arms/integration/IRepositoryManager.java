// Stand-in for MVPArms' IRepositoryManager: hands out the Retrofit and RxCache services.
package com.jess.arms.integration;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);
}
