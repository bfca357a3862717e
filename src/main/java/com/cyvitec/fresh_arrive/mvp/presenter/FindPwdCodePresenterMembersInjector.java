/*
 * Assigns an error handler, the application, an image loader and an app manager to a
 * FindPwdCodePresenter by direct writes to its fields, one static method each. The instance method
 * injectMembers leaves the presenter unchanged. Code building this presenter therefore sets these
 * fields by calling the static methods after the constructor.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPwdCodePresenterMembersInjector
        implements MembersInjector<FindPwdCodePresenter> {

    public FindPwdCodePresenterMembersInjector() {

    }

    @Override
    public void injectMembers(FindPwdCodePresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            FindPwdCodePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(FindPwdCodePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(FindPwdCodePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(FindPwdCodePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
