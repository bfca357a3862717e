/*
 * Drives a phone-code screen. One request asks the model to send a code and the other checks a
 * code the user typed. Each runs on an IO thread and delivers its result to PhoneCodeView on the
 * Android main thread. Both report failures by giving showError the parsed error after the base
 * subscriber has handled it. The presenter keeps no phone number or state between the two calls,
 * so neither depends on the other having run first. The four injected framework fields are cleared
 * in onDestroy.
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
import com.cyvitec.fresh_arrive.contract.PhoneCodeView;
import com.cyvitec.fresh_arrive.contract.PhoneVerifyModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FindPwdCodePresenter extends BasePresenter<PhoneVerifyModel, PhoneCodeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FindPwdCodePresenter(PhoneVerifyModel model, PhoneCodeView rootView) {
        super(model, rootView);
    }

    /**
     * Success is reported through showCodeSent without reading the returned PhoneCodeEntity. Only
     * the fact that the request completed is used.
     */
    public void sendPhoneCode(String phone, String type){
        // The request is subscribed on Schedulers.io() and observed on the main thread, so the
        // view callbacks below may update the UI; the stream is also composed with the view
        // through RxUtils.bindToView.
        mModel.fetchPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity map) {
                        mRootView.showCodeSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base ApiErrorSubscriber, built with errorHandler, gets the error
                        // first; only then is the parsed error handed to the view.
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The code and its type go out in one verifyPhoneCode call; showCodeVerified gets whether
     * the code is right.
     */
    public void verifyCode(String phone, String code, String type){
        mModel.verifyPhoneCode(phone, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<Boolean>(errorHandler) {
                    @Override
                    public void onNext(Boolean map) {
                        mRootView.showCodeVerified(map);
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
        // Once these are cleared, errorHandler is null, so a sendPhoneCode or verifyCode call made
        // after this would build its subscriber with a null handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
