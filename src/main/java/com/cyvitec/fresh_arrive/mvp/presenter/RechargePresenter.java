/*
 * Drives a recharge and payment screen. Each public method starts one request on the
 * RechargeModel2 model, runs it on the RxJava io scheduler and hands the single result to a
 * matching PaymentView method on the Android main thread. A failure goes first to the
 * ApiErrorSubscriber built with the injected errorHandler and then to showError as the
 * ApiErrorParser result. The five requests share no state beyond the injected fields, and none of
 * them waits for or feeds another. onDestroy clears those fields, so a request should only be
 * started before it runs.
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
import com.cyvitec.fresh_arrive.contract.PaymentView;
import com.cyvitec.fresh_arrive.contract.RechargeModel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeModel2,PaymentView>{

    /**
     * Handed to every ApiErrorSubscriber created below. After onDestroy nulls it, a newly started
     * request would build its subscriber with null.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Dagger supplies the model and view, and the request methods then read them as mModel and
     * mRootView.
     */
    @Inject
    public RechargePresenter(RechargeModel2 m, PaymentView v) {
        super(m, v);
    }

    /**
     * storeId is handed to the model exactly as given. No format or range check is made here.
     */
    public void checkRecharge(String storeId){
        // subscribeOn moves the model call onto the io scheduler. observeOn brings onNext and
        // onError back to the main thread, where the view methods are called. compose applies
        // RxUtils.bindToLifecycle with the view before the subscription is made.
        mModel.checkStoreRecharge(storeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ResultData>(errorHandler) {
                    @Override
                    public void onNext(ResultData result) {
                        mRootView.showRechargeCheck(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the throwable before the view sees anything,
                        // so every failure reaches both the error handler and showError.
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void loadMyInfo() {
        mModel.fetchMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<MyInfoEntity>(errorHandler) {
                    @Override
                    public void onNext(MyInfoEntity myInfoEntity) {
                        // The MyInfoEntity goes to the view unchanged; this presenter reads none
                        // of its fields.
                        mRootView.showMyInfo(myInfoEntity);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void loadPayStyles() {
        mModel.fetchPayStyles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayStyleBean>(errorHandler) {
                    @Override
                    public void onNext(PayStyleBean result) {
                        mRootView.showPayStyle(result);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * map is forwarded to createRecharge as given. Success calls showPayStatus, while loadPayInfo
     * delivers the same PayInfo type to showPayInfo instead, so the view can tell the two results
     * apart.
     */
    public void submitPayment(Map map) {
        mModel.createRecharge(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(errorHandler) {
                    @Override
                    public void onNext(PayInfo result) {
                        mRootView.showPayStatus(result);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void loadPayInfo() {
        mModel.fetchPayInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(errorHandler) {
                    @Override
                    public void onNext(PayInfo result) {
                        mRootView.showPayInfo(result);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first. The injected references are then dropped so the presenter holds
        // no Application, AppManager, ImageLoader or errorHandler once the screen is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
