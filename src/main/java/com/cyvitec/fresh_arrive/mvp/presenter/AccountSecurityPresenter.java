/*
 * Sends one request, the model's deregister call, and shows the returned tip text on the view. The
 * chain subscribes on the io scheduler and observes on the Android main thread, so the view is
 * only touched from the UI thread, and it is composed with RxUtils.bindToLifecycle against the
 * view before subscribing. The four injected helpers are dropped in onDestroy after the base
 * teardown.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.AccountSecurityModel2;
import com.cyvitec.fresh_arrive.contract.AccountSecurityRepository;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeregisterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityModel2, AccountSecurityRepository> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public AccountSecurityPresenter(AccountSecurityModel2 model, AccountSecurityRepository rootView) {
        super(model, rootView);
    }

    public void deregister(Map param) {
        // The raw map is passed through unchanged; no keys are added or checked here.
        mModel.deregister(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.<DeregisterBean>bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<DeregisterBean>(errorHandler) {
                    // Failures go only to the ApiErrorSubscriber handling via super, so the view
                    // gets no error callback from this request.
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }

                    @Override
                    public void onNext(DeregisterBean response) {
                        // A null response or null tips is ignored silently, so the view is updated
                        // only when the reply carries tip text.
                        if (response != null && response.getTips() != null) {
                            mRootView.showResult(response.getTips());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
