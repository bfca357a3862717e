/*
 * Loads data for a screen showing received items. Both methods call MyInfoModel3 on the io
 * scheduler and deliver their single result to SeeReceiveModule on the main thread:
 * loadReceiverInfo feeds showMyInfo and loadSeeDetail feeds showDetail. A failure in either goes
 * through the ApiErrorSubscriber with errorHandler and then to showError as the ApiErrorParser
 * result. The two requests are independent and may run in any order.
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
import com.cyvitec.fresh_arrive.contract.MyInfoModel3;
import com.cyvitec.fresh_arrive.contract.SeeReceiveModule;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * SeeReceiveModule is used here as the view type; mRootView's showMyInfo, showDetail and showError
 * are all called on it.
 */
@ActivityScope
public class SeeReceivePresenter extends BasePresenter<MyInfoModel3, SeeReceiveModule>{

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SeeReceivePresenter(MyInfoModel3 m, SeeReceiveModule v) {
        super(m, v);
    }

    public void loadReceiverInfo() {
        // Takes no parameters; the model decides which account's info it returns.
        mModel.queryMyInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<MyInfoEntity>(errorHandler) {
                    @Override
                    public void onNext(MyInfoEntity myInfoEntity) {
                        mRootView.showMyInfo(myInfoEntity);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * map is forwarded to querySeeDetail unchanged, with no check on its keys here.
     */
    public void loadSeeDetail(Map map){
        mModel.querySeeDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<SeeDetailBean>(errorHandler) {
                    @Override
                    public void onNext(SeeDetailBean seeDetailBean) {
                        // The SeeDetailBean goes to the view as is.
                        mRootView.showDetail(seeDetailBean);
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
        // The base teardown runs before the injected references are cleared, after which neither
        // request method should be called.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
