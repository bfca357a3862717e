/*
 * Sends phone verification codes and submits registrations for a RegisterView. Each method calls
 * RegisterModel2 on the io scheduler and reports the outcome on the main thread. A failure goes
 * through the ApiErrorSubscriber for errorHandler and then reaches the view through showError as
 * the ApiErrorParser result. The two requests are independent: nothing here makes register wait
 * for sendPhoneCode.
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
import com.cyvitec.fresh_arrive.contract.RegisterModel2;
import com.cyvitec.fresh_arrive.contract.RegisterView;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterModel2, RegisterView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public RegisterPresenter(RegisterModel2 model, RegisterView view) {
        super(model, view);
    }

    /**
     * phone and type go to fetchPhoneCode unchanged, with no format check here.
     */
    public void sendPhoneCode(String phone, String type) {
        mModel.fetchPhoneCode(phone, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PhoneCodeEntity>(errorHandler) {
                    @Override
                    public void onNext(PhoneCodeEntity result) {
                        // The PhoneCodeEntity is never read. Any emitted value only triggers
                        // showCodeSent.
                        mRootView.showCodeSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The whole LoginEntity is handed to the model, and the RegisterBean it yields goes to
     * showRegisterResult as is.
     */
    public void register(LoginEntity loginEntity) {
        mModel.register(loginEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<RegisterBean>(errorHandler) {
                    @Override
                    public void onNext(RegisterBean result) {
                        mRootView.showRegisterResult(result);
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
        // After the base teardown the injected fields are cleared, so calling either request
        // method afterwards would pass a null errorHandler to its subscriber.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
