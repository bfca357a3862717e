/*
 * Loads recharge and consume figures for an activity-scoped view: a bill summary and a set of
 * consume records, each from a caller-built parameter map. Both requests call the model with a
 * false second argument, run on the io scheduler, deliver on the Android main thread, are bound to
 * the view's lifecycle through RxUtils and use an ApiErrorSubscriber built on the injected
 * errorHandler. The two calls share no state, so the view may start them in either order or
 * together.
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
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModel2;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModule;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Loads a bill summary and consume records. Both failures reach the same showError, so that
 * call alone does not tell the view which request failed.
 */
@ActivityScope
public class RechargeConsumePresenter extends BasePresenter<RechargeConsumeModel2, RechargeConsumeModule> {

    /**
     * Used by both subscribers and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public RechargeConsumePresenter(RechargeConsumeModel2 model, RechargeConsumeModule view) {
        super(model, view);
    }

    public void fetchBillSum(Map params){
        // The false flag is fixed here and also passed to fetchConsume; its meaning lies in the
        // model, so callers cannot change it through this method.
        mModel.fetchBillSum(params,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<BillSumBean>(errorHandler) {
                    @Override
                    public void onNext(BillSumBean billSumBean) {
                        mRootView.showBillSum(billSumBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The whole parsed error reaches the view, not only its message text.
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    public void fetchConsumeRecords(Map params){
        // The records bean goes straight to showConsume, with no filtering or null check in
        // this presenter.
        mModel.fetchConsume(params,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<ConsumeBean>(errorHandler) {
                    @Override
                    public void onNext(ConsumeBean consumeBean) {
                       mRootView.showConsume(consumeBean);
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
        super.onDestroy();
        // Nulled after base cleanup; neither fetch method should be called once this has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
