/*
 * Writes the four framework objects that ApplyTypePresenterFactory obtains (error handler,
 * application, image loader, app manager) straight into an ApplyTypePresenter's fields, one static
 * method per field. The factory calls these after the constructor. injectMembers changes nothing
 * on the instance, so these four methods are how the fields get set.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyTypePresenterMembersInjector implements MembersInjector<ApplyTypePresenter> {

    public ApplyTypePresenterMembersInjector() {

    }

    @Override
    public void injectMembers(ApplyTypePresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            ApplyTypePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ApplyTypePresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ApplyTypePresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ApplyTypePresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
