/*
 * Loads a list of BillLevel3 entries for an activity-scoped view. loadBillLevel3 passes the
 * caller's parameter map to the model, runs the request on an IO thread and delivers the result on
 * the Android main thread. A successful BaseResponse goes to showBillLevel3 unchanged. A failure
 * first goes through the ApiErrorSubscriber base handling and then ends in showNoMore. onDestroy
 * drops the injected references, so requests should only be started before it.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.BillLevel3Model2;
import com.cyvitec.fresh_arrive.contract.BillLevel3View;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BillLevel3Presenter extends BasePresenter<BillLevel3Model2, BillLevel3View> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public BillLevel3Presenter(BillLevel3Model2 model, BillLevel3View view) {
        super(model, view);
    }

    /**
     * The params map is forwarded as is, and no keys are added or checked here, so any paging or
     * filter values must already be in it.
     */
    public void loadBillLevel3(Map<String, Object> params) {
        mModel.queryBillLevel3(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<BillLevel3>>>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<BillLevel3>> response) {
                        mRootView.showBillLevel3(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the view gets showNoMore rather
                        // than a parsed message, so this presenter gives it no error text.
                        super.onError(e);
                        mRootView.showNoMore();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). loadBillLevel3 builds its subscriber from rxErrorHandler,
        // so it must not be called after this point.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
