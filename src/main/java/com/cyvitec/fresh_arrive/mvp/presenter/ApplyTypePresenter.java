/*
 * Ties a BaseUserModel to a BaseHomeView for an activity and holds four injected helpers; it
 * issues no requests itself. onDestroy runs the base teardown and then clears the helper
 * references.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BaseHomeView;
import com.cyvitec.fresh_arrive.contract.BaseUserModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ApplyTypePresenter extends BasePresenter<BaseUserModel, BaseHomeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ApplyTypePresenter(BaseUserModel model, BaseHomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then each injected helper is set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
