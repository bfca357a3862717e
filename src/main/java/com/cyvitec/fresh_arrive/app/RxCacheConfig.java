/*
 * Singleton hook for RxCache setup: it applies the shared options from GlobalConfiguration to the
 * framework's builder and returns null instead of a built cache.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import io.rx_cache2.internal.RxCache;

public final class RxCacheConfig implements ClientModule.RxCacheConfiguration {

    public static final RxCacheConfig instance = new RxCacheConfig();

    private RxCacheConfig() {
    }

    @Override
    public final RxCache configRxCache(Context context, RxCache.Builder builder) {
        GlobalConfiguration.applyRxCacheOptions(context, builder);
        return null;
    }
}
