/*
 * Gives the MVPArms framework its global settings and lifecycle hooks. These are the base URL as
 * held in ApiUrls.xdaApiUrl when this runs, Glide image loading, the app's HTTP handler and error
 * listener, Gson that serialises nulls and complex map keys, 10-second OkHttp timeouts and the
 * RxCache configuration. The inject methods add one app, one activity and one fragment lifecycle
 * handler to the lists the framework passes in.
 */
package com.cyvitec.fresh_arrive.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * {@link ConfigModule} 的实现类, 为框架配置全局信息
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder aBuilder) {
        aBuilder.printHttpLogLevel(RequestInterceptor.Level.NONE).baseurl(ApiUrls.xdaApiUrl).imageLoaderStrategy(new GlideImageLoaderStrategy()).globalHttpHandler(new GlobalHttpHandlerImpl(context)).responseErrorListener(new ResponseErrorListenerImpl()).gsonConfiguration((context1, gsonBuilder) -> {
            gsonBuilder.serializeNulls().enableComplexMapKeySerialization();
        }).retrofitConfiguration((context1, retrofitBuilder) -> {

        }).okhttpConfiguration((context1, okhttpBuilder) -> {
            okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
            okhttpBuilder.readTimeout(10, TimeUnit.SECONDS);
            okhttpBuilder.connectTimeout(10, TimeUnit.SECONDS);
            // Hooks RetrofitUrlManager into the client, so domain mappings such as the "search"
            // entry set by App can change a request's host at runtime.
            RetrofitUrlManager.getInstance().with( okhttpBuilder );
        }).rxCacheConfiguration(RxCacheConfig.instance);
    }

    static void applyRxCacheOptions(Context context, RxCache.Builder rxCacheBuilder) {
        // When the loader cannot supply data, RxCache serves expired cached data instead of
        // failing.
        rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new EmptyAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentLifecycleCallbacksImpl());
    }
}
