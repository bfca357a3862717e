/*
 * Activity-scoped presenter pairing a BlankModel with a BlankView that issues no requests; it only
 * receives the injected helpers and drops them when destroyed.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.BlankModel;
import com.cyvitec.fresh_arrive.contract.BlankView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PoiSearchPresenter extends BasePresenter<BlankModel, BlankView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public PoiSearchPresenter(BlankModel model, BlankView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the fields are cleared; the presenter has nothing else to
        // release.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
