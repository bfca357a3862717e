/*
 * Backs an apply screen with two independent requests. requestCanApply sends an order time and an
 * immediate-shipping flag and hands the ApplyCanBean to the view. loadDeliveryTimeRanges fetches a
 * list of strings and wraps each one in a DeliveryTimeRange for the view. Both run on an IO
 * thread, report on the Android main thread and are composed with RxUtils.bindToLifecycle on the
 * view. On failure both pass the error through the base subscriber and then show the parsed error
 * through showParseError. The two calls share no state, so they can run in any order.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.ApplyModel3;
import com.cyvitec.fresh_arrive.contract.ApplyView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CanApplyPresenter extends BasePresenter<ApplyModel3, ApplyView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CanApplyPresenter(ApplyModel3 model, ApplyView view) {
        super(model, view);
    }

    /**
     * Both arguments are strings and are passed to the model unchanged, so the flag is neither
     * converted nor validated here.
     */
    public void requestCanApply(String orderTime, String isShippingImmediately) {
        mModel.applyCan(orderTime, isShippingImmediately)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ApplyCanBean>(rxErrorHandler) {
                    @Override
                    public void onNext(ApplyCanBean applyCanBean) {
                        mRootView.showApplyCan(applyCanBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showParseError(ApiErrorParser.parseError(e));
                    }
                });
    }

    public void loadDeliveryTimeRanges() {
        mModel.queryCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<String>>(rxErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showParseError(ApiErrorParser.parseError(e));
                    }

                    @Override
                    public void onNext(List<String> orderTimes) {
                        // A null or empty list produces no view call at all, and the error path is
                        // not taken either. In that case the view gets no signal and keeps
                        // whatever delivery times it showed before.
                        if (orderTimes!=null && orderTimes.size()>0)
                        {
                            // Each string becomes one DeliveryTimeRange in the same order, so a
                            // response of three strings yields a three-item list.
                            List<DeliveryTimeRange> mList = new ArrayList<>();
                            for (String str : orderTimes)
                            {
                                mList.add(new DeliveryTimeRange(str));
                            }
                            mRootView.showDeliveryTimes(mList);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
