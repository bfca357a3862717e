/*
 * Fragment-scoped presenter that joins an OrderContract model to an OrderView and issues no
 * requests of its own; it only holds injected helpers and releases them on destroy.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.contract.OrderContract;
import com.cyvitec.fresh_arrive.contract.OrderView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class OrderPresenter extends BasePresenter<OrderContract, OrderView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public OrderPresenter(OrderContract model, OrderView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        // Base cleanup runs first; afterwards every injected field is null, so the presenter is
        // not reused.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
