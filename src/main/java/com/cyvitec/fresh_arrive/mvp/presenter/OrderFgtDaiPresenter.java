/*
 * Presenter for an order-status list screen. It sends order-list, copy, cancel and reason requests
 * through OrderStatusModel and returns the outcomes to OrderListStatusView. Every request method
 * builds the same chain: the model call, subscribeOn IO, observeOn the Android main thread,
 * RxUtils.bindToLifecycle on the view, and an ApiErrorSubscriber given mErrorHandler. Success goes
 * to one view method. Failure runs the base error handling, then showError with the ApiErrorParser
 * result. No state links the calls, so they may overlap, and each result is delivered when its own
 * request finishes.
 */
package com.cyvitec.fresh_arrive.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.fresh_arrive.app.ApiErrorSubscriber;
import com.cyvitec.fresh_arrive.app.util.ApiErrorParser;
import com.cyvitec.fresh_arrive.app.util.RxUtils;
import com.cyvitec.fresh_arrive.contract.OrderListStatusView;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The four fields get no value inside this class other than the null written by onDestroy.
 */
@FragmentScope
public class OrderFgtDaiPresenter extends BasePresenter<OrderStatusModel, OrderListStatusView> {
    /**
     * Fetched when each request builds its subscriber; a request made after onDestroy therefore
     * passes null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Model and view are kept by BasePresenter as mModel and mRootView.
     */
    public OrderFgtDaiPresenter(OrderStatusModel model, OrderListStatusView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Parent teardown first; the fields are cleared afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * showOrders receives the whole BaseResponse, not just the list, so the view reads both the
     * wrapper and the orders.
     */
    public void loadOrderList(Map params) {
        // The request runs on the IO scheduler, and the results are observed on the main thread so
        // view calls happen on the UI thread.
        this.mModel.fetchOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<OrderListBean>>>(this.mErrorHandler) {
                    public void onNext(BaseResponse<List<OrderListBean>> listBaseResponse) {
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showOrders(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber processes the error before the view is given the
                        // parsed message.
                        super.onError(t);
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Requests a reorder of the order identified by orderId and orderNo. The resulting string goes
     * to showCopyResult.
     */
    public void copyOrder(String orderId, String orderNo) {
        this.mModel.copyOrder(orderId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {

                    public void onNext(String str) {
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showCopyResult(str);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Cancels the order through the model and hands the result to showTip.
     */
    public void cancelOrder(Map params) {
        // This model's cancelOrder takes params alone; the string result goes to showTip
        // unchanged.
        this.mModel.cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {
                    public void onNext(String str) {
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showTip(str);
                    }

                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The reasons are handed to showReasons as the model returns them, with no filtering here.
     */
    public void loadReasons(Map params) {
        // Same chain as the other requests: IO scheduler for the fetch, main thread for delivery,
        // stream bound to the view.
        this.mModel.fetchReasons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(this.mErrorHandler) {
                    public void onNext(List<ReasonBean> reasonBeans) {
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showReasons(reasonBeans);
                    }

                    public void onError(Throwable t) {
                        // On failure the view receives showError only; no reason list is
                        // delivered.
                        super.onError(t);
                        ((OrderListStatusView) OrderFgtDaiPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }
}
