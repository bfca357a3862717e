/*
 * Sets four framework references on a HomeCommodityPresenter (error handler, application, image
 * loader and app manager), each through its own static method that writes the field directly.
 * HomeCommodityPresenterFactory calls all four right after constructing the presenter.
 * injectMembers does nothing to the instance, so these static calls are what populate the fields.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCommodityPresenterMembersInjector
        implements MembersInjector<HomeCommodityPresenter> {

    public HomeCommodityPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(HomeCommodityPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            HomeCommodityPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(
            HomeCommodityPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(HomeCommodityPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(HomeCommodityPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
