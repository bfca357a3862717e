// Stand-in for MVPArms' ClientModule (and AppModule): its configuration hooks, and the
// AppComponent built by hand from a GlobalConfigModule (Gson, OkHttp, Retrofit, RxCache, ...).
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ClientModule {

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /** May configure the builder and return null, or return the RxCache to use. */
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }

    private ClientModule() {
    }

    public static AppComponent appComponent(Application application, GlobalConfigModule config) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.configGson(application, gsonBuilder);
        }
        Gson gson = gsonBuilder.create();

        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
        if (config.globalHttpHandler != null) {
            okhttpBuilder.addInterceptor(chain -> {
                Request request = config.globalHttpHandler.onHttpRequestBefore(chain, chain.request());
                Response response = chain.proceed(request);
                // The first argument here is the request URL; in MVPArms the handler gets the
                // response body text instead, passed on by its RequestInterceptor.
                return config.globalHttpHandler.onHttpResultResponse(response.request().url().toString(), chain, response);
            });
        }
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.configOkhttp(application, okhttpBuilder);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okhttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.configRetrofit(application, retrofitBuilder);
        }

        RxCache.Builder rxCacheBuilder = new RxCache.Builder();
        RxCache configured = config.rxCacheConfiguration == null ? null : config.rxCacheConfiguration.configRxCache(application, rxCacheBuilder);
        // When the hook gives null, MVPArms finishes the builder with persistence in its cache
        // directory and a Gson speaker; this calls build() instead.
        RxCache rxCache = configured != null ? configured : rxCacheBuilder.build();

        IRepositoryManager repositoryManager = new RepositoryManager(retrofitBuilder.build(), rxCache);
        RxErrorHandler rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener);
        ImageLoader imageLoader = new ImageLoader(config.imageLoaderStrategy);
        return new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public AppManager appManager() {
                return AppManager.getAppManager();
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }
}
