/*
 * Presenter for an order-status screen. It runs order-list, copy, cancel and reason requests
 * through OrderReasonModel and reports each outcome to OrderStatusView. Each request method calls
 * the model, subscribes on the IO scheduler, observes on the Android main thread, binds the stream
 * to the view with RxUtils.bindToLifecycle, and subscribes an ApiErrorSubscriber built with
 * mErrorHandler. Success calls a single view method. Failure runs the base error handling and then
 * showError with ApiErrorParser's text. The calls share no state, so several may be in flight at
 * once, and their results arrive in completion order.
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
import com.cyvitec.fresh_arrive.contract.OrderReasonModel;
import com.cyvitec.fresh_arrive.contract.OrderStatusView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Apart from onDestroy, which nulls them, nothing in this class assigns the four fields; their
 * values come from outside.
 */
@FragmentScope
public class OrderFgtChuPresenter extends BasePresenter<OrderReasonModel, OrderStatusView> {
    /**
     * Each request reads this when it builds its subscriber, so a request made after onDestroy
     * passes null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * BasePresenter stores model and view as mModel and mRootView for the request methods.
     */
    public OrderFgtChuPresenter(OrderReasonModel model, OrderStatusView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs before the fields are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The BaseResponse wrapper reaches showOrders intact; the view pulls the order list out of it.
     */
    public void loadOrderList(Map params) {
        // IO scheduler for the request, main thread for the callbacks, so showOrders and showError
        // run on the UI thread.
        this.mModel.fetchOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<OrderListBean>>>(this.mErrorHandler) {
                    public void onNext(BaseResponse<List<OrderListBean>> listBaseResponse) {
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showOrders(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base error handling comes before the view's message, so each failure is
                        // both handled and shown.
                        super.onError(t);
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * This sends the model's reorder request for orderId and orderNo. The returned string goes
     * to showCopyResult.
     */
    public void copyOrder(String orderId, String orderNo) {
        this.mModel.copyOrder(orderId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {

                    public void onNext(String str) {
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showCopyResult(str);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Cancels the order through the model and reports through showTip.
     */
    public void cancelOrder(Map params) {
        // Unlike the same call in OrderFgtAllPresenter, this model's cancelOrder takes only
        // params.
        this.mModel.cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {
                    public void onNext(String str) {
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showTip(str);
                    }

                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * params is passed to the model unchanged; the reason list goes to showReasons without any
     * extra tag.
     */
    public void loadReasons(Map params) {
        // The same scheduling as the other requests: the fetch runs on IO threads, and the reasons
        // are delivered on the main thread.
        this.mModel.fetchReasons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(this.mErrorHandler) {
                    public void onNext(List<ReasonBean> reasonBeans) {
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showReasons(reasonBeans);
                    }

                    public void onError(Throwable t) {
                        // Only showError reaches the view on failure; showReasons is not called.
                        super.onError(t);
                        ((OrderStatusView) OrderFgtChuPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }
}
