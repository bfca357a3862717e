/*
 * Loads BillLevel2 rows through queryBillLevel2 for an activity and passes them to a
 * BillLevel2View. The request subscribes on the io scheduler, delivers on the Android main thread
 * and is composed with RxUtils.bindToLifecycle against the view. Injected helpers are cleared in
 * onDestroy after the base teardown.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.BillLevel2Model2;
import com.cyvitec.fresh_arrive.contract.BillLevel2View;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BillLevel2Presenter extends BasePresenter<BillLevel2Model2, BillLevel2View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public BillLevel2Presenter(BillLevel2Model2 model, BillLevel2View rootView) {
        super(model, rootView);
    }

    public void loadBillLevel2(Map<String, Object> params) {
        // params goes to queryBillLevel2 unchanged, and the list is handed to showBillLevel2
        // without filtering, so an empty reply reaches the view as an empty list.
        mModel.queryBillLevel2(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<List<BillLevel2>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<BillLevel2>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        // Any failure, after the base handling, shows the no-data state instead of
                        // an error message.
                        super.onError(ex);
                        mRootView.showNoData();
                    }

                    @Override
                    public void onNext(List<BillLevel2> data) {
                        mRootView.showBillLevel2(data);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
