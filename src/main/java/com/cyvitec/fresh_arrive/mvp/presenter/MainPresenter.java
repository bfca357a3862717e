/*
 * Contains no request logic: the presenter only pairs a placeholder model with an empty view and
 * carries the four injected framework fields. It clears those fields in onDestroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.EmptyView;
import com.cyvitec.fresh_arrive.contract.PlaceholderModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MainPresenter extends BasePresenter<PlaceholderModel, EmptyView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MainPresenter(PlaceholderModel model, EmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected fields are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
