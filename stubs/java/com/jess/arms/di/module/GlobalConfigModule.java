// Stand-in for MVPArms' GlobalConfigModule: the options each ConfigModule sets in applyOptions.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    String baseUrl;
    GlideImageLoaderStrategy imageLoaderStrategy;
    GlobalHttpHandler globalHttpHandler;
    ResponseErrorListener responseErrorListener;
    ClientModule.GsonConfiguration gsonConfiguration;
    ClientModule.RetrofitConfiguration retrofitConfiguration;
    ClientModule.OkhttpConfiguration okhttpConfiguration;
    ClientModule.RxCacheConfiguration rxCacheConfiguration;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final GlobalConfigModule m = new GlobalConfigModule();

        private Builder() {
        }

        /** Only {@link RequestInterceptor.Level#NONE} exists: nothing is logged. */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            // MVPArms keeps this level for its RequestInterceptor, which logs requests and
            // responses; here the argument is dropped.
            return this;
        }

        public Builder baseurl(String baseUrl) {
            // No check here; MVPArms' builder throws a NullPointerException when the base URL is
            // empty.
            m.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            m.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            m.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            m.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(ClientModule.GsonConfiguration configuration) {
            m.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            m.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            m.okhttpConfiguration = configuration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            m.rxCacheConfiguration = configuration;
            return this;
        }

        public GlobalConfigModule build() {
            return m;
        }
    }
}
