/*
 * Presenter for a return-reason screen that starts no requests of its own. It only receives a
 * BaseCacheModel and a BaseEmptyView through Dagger. On destroy it runs the base cleanup and then
 * drops its injected references.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BaseCacheModel;
import com.cyvitec.fresh_arrive.contract.BaseEmptyView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReturnReasonPresenter extends BasePresenter<BaseCacheModel,BaseEmptyView>{

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ReturnReasonPresenter(BaseCacheModel m, BaseEmptyView v) {
        super(m, v);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
