/*
 * Writes an error handler, the application, an image loader and an app manager into a
 * SearchAllPresenter, one static method per field, with no checks on the argument.
 * SearchAllPresenterFactory calls them after building the presenter. injectMembers does not touch
 * the instance, so these calls are how the fields are filled.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchAllPresenterMembersInjector implements MembersInjector<SearchAllPresenter> {

    public SearchAllPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(SearchAllPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            SearchAllPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SearchAllPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SearchAllPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SearchAllPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
