/*
 * Submits a password reset for an activity view. resetPassword sends the LoginEntity through the
 * model's login call and, on success, tells the view to resetState without reading the returned
 * IsSuccessEntity. Failures go through base handling and then to showError with the parsed error.
 * The request runs on an IO thread, reports on the Android main thread and is composed with
 * RxUtils.bindToLifecycle.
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
import com.cyvitec.fresh_arrive.contract.ErrorResetView;
import com.cyvitec.fresh_arrive.contract.LoginModel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class FindPasswordPresenter extends BasePresenter<LoginModel2, ErrorResetView> {
    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FindPasswordPresenter(LoginModel2 model, ErrorResetView view) {
        super(model, view);
    }

    /**
     * The entity is forwarded as is, with no fields checked or filled in before sending.
     */
    public void resetPassword(LoginEntity entity) {
        mModel.login(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<IsSuccessEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(IsSuccessEntity success) {
                        mRootView.resetState();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ApiErrorParser.parseError(e));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). resetPassword builds its subscriber from rxErrorHandler,
        // so it must not be called after this point.
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
