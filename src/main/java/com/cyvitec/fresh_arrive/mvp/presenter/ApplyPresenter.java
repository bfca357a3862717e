/*
 * Ties an ApplyModel2 to an ApplyModule view for an activity and holds four injected helpers; it
 * starts no requests of its own. onDestroy runs the base teardown and then clears those helper
 * references.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.ApplyModel2;
import com.cyvitec.fresh_arrive.contract.ApplyModule;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 申请
 */
@ActivityScope
public class ApplyPresenter extends BasePresenter<ApplyModel2, ApplyModule> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ApplyPresenter(ApplyModel2 model, ApplyModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown first; the injected fields are nulled afterwards so none outlive the
        // presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
