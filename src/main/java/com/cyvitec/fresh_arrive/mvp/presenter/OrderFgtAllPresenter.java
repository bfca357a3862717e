/*
 * Presenter for an order-list screen. It runs order, payment and cancel-reason requests through
 * OrderPaymentModel and delivers each result or error to OrderListView. Every public method
 * follows the same path: it calls the model, subscribes on the IO scheduler, observes on the
 * Android main thread, binds the stream to the view with RxUtils.bindToLifecycle, and subscribes
 * an ApiErrorSubscriber that carries mErrorHandler. Success goes to one view method. Failure runs
 * the base error handling and then showError with text from ApiErrorParser. Requests are
 * independent, so results arrive in completion order, not in call order.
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
import com.cyvitec.fresh_arrive.contract.OrderListView;
import com.cyvitec.fresh_arrive.contract.OrderPaymentModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * In this class the four fields below are written only by onDestroy, which clears them; any other
 * value they hold is set from outside the class.
 */
@FragmentScope
public class OrderFgtAllPresenter extends BasePresenter<OrderPaymentModel, OrderListView> {
    /**
     * Read afresh at every request call and passed to the new ApiErrorSubscriber, so a request
     * started after onDestroy hands that subscriber null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * Model and view go straight to BasePresenter, which exposes them as the mModel and mRootView
     * that every request method uses.
     */
    public OrderFgtAllPresenter(OrderPaymentModel model, OrderListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, and only then are the fields set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * params goes to the model unchanged; showOrders receives the response still wrapped in
     * BaseResponse, so the view unpacks the list itself.
     */
    public void loadOrderList(Map params) {
        // Subscribing on the IO scheduler keeps the model request off the main thread, and
        // observing on the main thread makes the onNext and onError callbacks below touch the view
        // on the UI thread.
        this.mModel.fetchOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<OrderListBean>>>(this.mErrorHandler) {
                    public void onNext(BaseResponse<List<OrderListBean>> listBaseResponse) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showOrders(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber handles the error first, then the view gets the
                        // parsed message, so every failure goes through both steps.
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Takes no arguments; the single PayStyleBean result goes to showPayStyle.
     */
    public void loadPayStyle() {
        this.mModel.fetchPayStyles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<PayStyleBean>(this.mErrorHandler) {
                    public void onNext(PayStyleBean listBaseResponse) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showPayStyle(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * map goes to the model as the payment request; its PayInfo goes to showPayInfo, whereas
     * loadDefaultPayInfo sends its PayInfo to showPayResult.
     */
    public void submitPayment(Map map) {
        this.mModel.payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(this.mErrorHandler) {
                    public void onNext(PayInfo listBaseResponse) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showPayInfo(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Fetches pay info with no arguments; the result is reported through showPayResult, not
     * showPayInfo.
     */
    public void loadDefaultPayInfo(){
        this.mModel.fetchPayInfo()
                .subscribeOn(Schedulers.io())         //子线程访问网络
                .observeOn(AndroidSchedulers.mainThread())  //主线程处理请求结果
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(mErrorHandler) {
                    @Override
                    public void onNext(PayInfo payInfo) {
                        // mRootView is already typed as OrderListView, so this call works without
                        // the cast the other methods use.
                        mRootView.showPayResult(payInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showError(ApiErrorParser.parseError(e));
                    }
                });
    }

    /**
     * Sends the model's reorder request for the given orderId and orderNo. The string that comes
     * back is shown through showCopyResult.
     */
    public void copyOrder(String orderId, String orderNo) {
        this.mModel.copyOrder(orderId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {

                    public void onNext(String str) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showCopyResult(str);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * xdaPreOrder is passed to the model alongside params and is not read here. The resulting
     * string goes to showTip.
     */
    public void cancelOrder(Map params, int xdaPreOrder) {
        // The returned string goes to showTip unchecked; any failure goes to showError instead, so
        // the view gets exactly one of the two.
        this.mModel.cancelOrder(params, xdaPreOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {
                    public void onNext(String str) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showTip(str);
                    }

                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * netStatus is captured by the callback and returned unchanged beside the reasons, so the
     * value given at call time reaches showReasonsByType with its result.
     */
    public void loadReasons(Map params, final int netStatus) {
        this.mModel.fetchReasons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(this.mErrorHandler) {
                    public void onNext(List<ReasonBean> reasonBeans) {
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showReasonsByType(reasonBeans, netStatus);
                    }

                    public void onError(Throwable t) {
                        // A failure does not carry netStatus back; the view only gets showError.
                        super.onError(t);
                        ((OrderListView) OrderFgtAllPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }
}
