/*
 * Static setters that TouSuApplyPresenterFactory.get() calls after constructing a
 * TouSuApplyPresenter. Each assigns one dependency to an m-prefixed field of that presenter.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TouSuApplyPresenterMembersInjector implements MembersInjector<TouSuApplyPresenter> {
    /**
     * Does nothing. The four fields are set only when the static methods below are called.
     */
    @Override
    public void injectMembers(TouSuApplyPresenter instance) {}

    /**
     * Plain field write, so a null handler is stored unchanged and a second call replaces the
     * first value.
     */
    public static void injectMErrorHandler(TouSuApplyPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(TouSuApplyPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(TouSuApplyPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(TouSuApplyPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

}
