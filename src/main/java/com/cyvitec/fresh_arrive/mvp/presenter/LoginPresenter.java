/*
 * Handles a phone login flow: one request asks the model to send a code and the other submits a
 * LoginEntity. Each runs on an IO thread and delivers its result on the main thread. Both failures
 * go to the same showLoginFailure callback with the raw Throwable, so that callback alone does not
 * tell the view which step failed. A successful login hands the returned User to showLoginSuccess,
 * while a sent code only triggers showCodeSent.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.LoginModel3;
import com.cyvitec.fresh_arrive.contract.LoginView;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginModel3, LoginView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LoginPresenter(LoginModel3 model, LoginView rootView) {
        super(model, rootView);
    }

    public void sendPhoneCode(String phone, String type){
        mModel.sendPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity map) {
                        // The returned PhoneCodeEntity is not read; only the arrival of a result
                        // matters.
                        mRootView.showCodeSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error before the view does, and the
                        // Throwable is passed on unparsed rather than through ApiErrorParser.
                        super.onError(t);
                        mRootView.showLoginFailure(t);
                    }
                });
    }

    public void login(LoginEntity entity){
        mModel.login(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(mRootView))
                .subscribe(new ApiErrorSubscriber<User>(errorHandler) {
                    @Override
                    public void onNext(User map) {
                        mRootView.showLoginSuccess(map);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same order as sendPhoneCode: the base handler first, then
                        // showLoginFailure with the raw Throwable.
                        super.onError(t);
                        mRootView.showLoginFailure(t);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected fields are released only after the base presenter's own teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
