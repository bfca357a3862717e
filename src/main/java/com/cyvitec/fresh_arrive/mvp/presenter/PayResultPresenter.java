/*
 * Queries payment status by one of two routes: a bill code passed straight to queryBillStatus, or
 * an order code wrapped in a map for queryOrderStatus. Each request runs on the io scheduler,
 * delivers on the Android main thread, is tied to the view's lifecycle through RxUtils and ends in
 * an ApiErrorSubscriber built on the injected errorHandler. The two methods keep no state between
 * calls, so either can be used on its own.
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
import com.cyvitec.fresh_arrive.contract.PayStatusView;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.XfOrderStatusBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Both queries send their result to showPayStatus, so the view gets a status integer through that
 * method. Errors reach it as a plain message string.
 */
@ActivityScope
public class PayResultPresenter extends BasePresenter<OrderStatusModel2, PayStatusView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public PayResultPresenter(OrderStatusModel2 model, PayStatusView view) {
        super(model, view);
    }

    /**
     * The Integer from queryBillStatus is forwarded with no null check or mapping.
     */
    public void fetchPayStatus(String billCode){
        mModel.queryBillStatus(billCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer status) {
                       mRootView.showPayStatus(status);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only getMsg of the parsed error is shown, so any other field of that
                        // object is dropped.
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
                    }
                });
    }

    public void fetchOrderStatus(String orderCode){
        // The order code is sent under the key billCode; for example, order code A1 builds the map
        // {billCode=A1}.
        Map params = new HashMap();
        params.put("billCode",orderCode);
        mModel.queryOrderStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<XfOrderStatusBean>(errorHandler) {
                    @Override
                    public void onNext(XfOrderStatusBean status) {
                        // A null bean is skipped silently, so the view then gets neither a status
                        // nor a message.
                        if (status != null) {
                            // Only the bean's status is passed on, so both routes end in the same
                            // view method.
                            mRootView.showPayStatus(status.getStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showMessage(ApiErrorParser.parseError(t).getMsg());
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
