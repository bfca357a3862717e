/*
 * Fills four fields of an OrderGoodsListPresenter (error handler, application, image loader and
 * app manager), each with a static method that assigns the argument directly.
 * OrderGoodsListPresenterFactory calls all four after the constructor. injectMembers leaves the
 * instance untouched, so these static methods are how the fields receive their values.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderGoodsListPresenterMembersInjector
        implements MembersInjector<OrderGoodsListPresenter> {

    public OrderGoodsListPresenterMembersInjector() {

    }

    @Override
    public void injectMembers(OrderGoodsListPresenter instance) {
        // Fields are set through the static inject methods below.
    }

    public static void injectErrorHandler(
            OrderGoodsListPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(
            OrderGoodsListPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(OrderGoodsListPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(OrderGoodsListPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
