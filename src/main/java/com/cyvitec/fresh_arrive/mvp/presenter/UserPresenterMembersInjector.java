/*
 * Sets an error handler, the application, an image loader and an app manager on a UserPresenter by
 * writing its m-prefixed fields directly, one static method per field. UserPresenterFactory calls
 * all four after the constructor. injectMembers changes nothing, so renaming any of those four
 * fields means updating the matching write here.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {

    public UserPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(UserPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            UserPresenter instance, RxErrorHandler errorHandler) {
        instance.mErrorHandler = errorHandler;
    }

    public static void injectApplication(UserPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(UserPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(UserPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
