package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.PaymentResultView;
import com.cyvitec.fresh_arrive.contract.PhoneVerifyModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Drives the phone code and password reset steps. Both calls fetch on the io scheduler and report
 * to the view on the Android main thread.
 */
@ActivityScope
public class FindPwdCodePresenter extends BasePresenter<PhoneVerifyModel, PaymentResultView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FindPwdCodePresenter(PhoneVerifyModel model, PaymentResultView rootView) {
        super(model, rootView);
    }

    /**
     * Success is reported through onPayFinish without reading the returned PhoneCodeEntity. Only
     * the fact that the request completed is used.
     */
    public void sendPhoneCode(String phone, String type){
        mModel.fetchPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity map) {
                        mRootView.onPayFinish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The injected error handler sees the failure first, and the view then
                        // gets the parsed error.
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * authNum and password go out in one verifyPhoneCode call, so the code check and the new
     * password are sent together.
     */
    public void resetPassword(String phone, String authNum, String password){
        mModel.verifyPhoneCode(phone, authNum, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean map) {
                        // The server's Boolean is passed through as is, so the view decides what
                        // false means.
                        mRootView.showPaySuccess(map);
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
        // Injected references are dropped after the base teardown so the destroyed presenter keeps
        // none of them.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
