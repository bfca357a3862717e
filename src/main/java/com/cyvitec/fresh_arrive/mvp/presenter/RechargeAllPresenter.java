/*
 * Fragment-scoped presenter pairing a RechargeAllModel2 with a RechargeAllModule view; it defines
 * no requests and only holds the injected helpers until destroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.RechargeAllModel2;
import com.cyvitec.fresh_arrive.contract.RechargeAllModule;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class RechargeAllPresenter extends BasePresenter<RechargeAllModel2, RechargeAllModule> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    /**
     * Both collaborators arrive through injection and are kept by BasePresenter as mModel and
     * mRootView.
     */
    @Inject
    public RechargeAllPresenter(RechargeAllModel2 model, RechargeAllModule view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected references are nulled, leaving the presenter
        // unfit for new work.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
