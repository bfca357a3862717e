/*
 * Assigns four framework objects (an error handler, the application, an image loader and an app
 * manager) onto an ApplyPresenter by direct field writes, one static method per field. The
 * instance method injectMembers leaves the presenter untouched. Code that builds this presenter
 * therefore sets these fields by calling each static method after the constructor returns.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyPresenterMembersInjector implements MembersInjector<ApplyPresenter> {

    public ApplyPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(ApplyPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(ApplyPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(ApplyPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ApplyPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ApplyPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
