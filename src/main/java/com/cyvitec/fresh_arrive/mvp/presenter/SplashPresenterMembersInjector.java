/*
 * Static setters with an M prefix that write into the presenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields. SplashPresenterFactory.get() calls all four after building
 * a SplashPresenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
    /**
     * Empty, so it injects nothing. The fields change only through the static methods below.
     */
    @Override
    public void injectMembers(SplashPresenter instance) {}


    /**
     * Plain assignment, so a null argument is stored as is.
     */
    public static void injectMErrorHandler(SplashPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(SplashPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(SplashPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(SplashPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

}
