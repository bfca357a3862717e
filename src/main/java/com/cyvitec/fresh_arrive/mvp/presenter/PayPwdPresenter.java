/*
 * Drives a pay-password screen in two steps the view triggers: requesting a phone verification
 * code, then submitting the new password as a LoginEntity. Each call moves the model's Observable
 * onto the io scheduler, delivers on the Android main thread, binds it to the view's lifecycle
 * through RxUtils and subscribes with an ApiErrorSubscriber built on the injected errorHandler.
 * Any failure is parsed by ApiErrorParser and passed to showParseError. No state links the two
 * calls, so the order code-then-password is kept only by the view.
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
import com.cyvitec.fresh_arrive.contract.RegisterModel3;
import com.cyvitec.fresh_arrive.contract.PageStateView;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PayPwdPresenter extends BasePresenter<RegisterModel3, PageStateView> {
    /**
     * Shared by both request subscribers and cleared in onDestroy.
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
    public PayPwdPresenter(RegisterModel3 model, PageStateView view) {
        super(model, view);
    }

    /**
     * Success calls showCodeSent. The returned PhoneCodeEntity is not read, so anything in it is
     * dropped here.
     */
    public void sendVerifyCode(String mobile, String code){
        // mobile and code go to sendPhoneCode as given, with no blank or format check here.
        mModel.sendPhoneCode(mobile,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity entity) {
                        mRootView.showCodeSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Sends the entity through setPassword. On success only showPasswordSet is called and the
     * IsSuccessEntity is not inspected, so a flag inside it does not change what the view sees.
     */
    public void setPayPassword(LoginEntity entity){
        // The entity is handed to the model unmodified; nothing here fills or validates its
        // fields.
        mModel.setPassword(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<IsSuccessEntity>(errorHandler) {
                    @Override
                    public void onNext(IsSuccessEntity entity) {
                        mRootView.showPasswordSet();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError(ApiErrorParser.parseError(t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, a later sendVerifyCode or setPayPassword would pass a null errorHandler to
        // its subscriber.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
