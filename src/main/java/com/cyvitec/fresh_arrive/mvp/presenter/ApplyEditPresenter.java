/*
 * Runs two independent model requests for an edit screen: one fetches delivery time ranges and one
 * sends an ApplyCanBean through checkApply. Each chain subscribes on the io scheduler, observes on
 * the Android main thread and is composed with RxUtils.bindToLifecycle against the view before
 * subscribing. Errors in either chain first go through the ApiErrorSubscriber handling and then,
 * parsed by ApiErrorParser, to the view's showError. The injected helpers are nulled in onDestroy.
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
import com.cyvitec.fresh_arrive.contract.ApplyEditModel2;
import com.cyvitec.fresh_arrive.contract.ApplyEditModule;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ApplyEditPresenter extends BasePresenter<ApplyEditModel2, ApplyEditModule> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ApplyEditPresenter(ApplyEditModel2 model, ApplyEditModule rootView) {
        super(model, rootView);
    }

    /**
     * The list from fetchDeliveryTimeRanges is passed to the view unfiltered, so an empty result
     * reaches showDeliveryTimeRanges as an empty list.
     */
    public void loadDeliveryTimeRanges(Map<String, String> params) {
        mModel.fetchDeliveryTimeRanges(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<List<DeliveryTimeRange>>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<List<DeliveryTimeRange>>(errorHandler) {
                    @Override
                    public void onError(Throwable ex) {
                        // Calling super first keeps the shared ApiErrorSubscriber handling; the
                        // view then receives the ApiErrorParser result rather than the raw
                        // Throwable.
                        super.onError(ex);
                        mRootView.showError(ApiErrorParser.parseError(ex));
                    }

                    @Override
                    public void onNext(List<DeliveryTimeRange> data) {
                        mRootView.showDeliveryTimeRanges(data);
                    }
                });
    }

    /**
     * 发送申请
     * @param apply
     */
    public void submitApply(ApplyCanBean apply) {
        // Goes through the model's checkApply, not a separate submit call; the String reply is
        // handed unchanged to showCheckResult.
        mModel.checkApply(apply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<String>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String message) {
                        mRootView.showCheckResult(message);
                    }
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        mRootView.showError(ApiErrorParser.parseError(ex));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are cleared so the presenter
        // holds none of them after destroy.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
