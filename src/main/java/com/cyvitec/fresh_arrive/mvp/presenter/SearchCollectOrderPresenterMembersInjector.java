/*
 * Assigns four framework references (error handler, application, image loader and app manager)
 * onto a SearchCollectOrderPresenter by direct field writes, one static method each.
 * SearchCollectOrderPresenterFactory calls all four after constructing the presenter.
 * injectMembers makes no change to the instance, so any other code creating this presenter must
 * call the static methods itself to set these fields.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchCollectOrderPresenterMembersInjector
        implements MembersInjector<SearchCollectOrderPresenter> {

    public SearchCollectOrderPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(SearchCollectOrderPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            SearchCollectOrderPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(
            SearchCollectOrderPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(
            SearchCollectOrderPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SearchCollectOrderPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
