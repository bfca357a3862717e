/*
 * Writes an error handler, the application, an image loader and an app manager onto an
 * OrderFgtZhongPresenter, one static method per reference. The target fields are mErrorHandler,
 * mApplication, mImageLoader and mAppManager, so renaming any of them means changing the matching
 * write here. injectMembers leaves the instance as it is, so the fields are set only by calling
 * the static methods.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderFgtZhongPresenterMembersInjector
        implements MembersInjector<OrderFgtZhongPresenter> {

    public OrderFgtZhongPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(OrderFgtZhongPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            OrderFgtZhongPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(OrderFgtZhongPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(OrderFgtZhongPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(OrderFgtZhongPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
