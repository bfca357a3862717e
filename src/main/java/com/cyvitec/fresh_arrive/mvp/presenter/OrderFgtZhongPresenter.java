/*
 * Presenter for an order-count screen. It sends order-list, copy, cancel and reason requests
 * through OrderRepository and reports results to OrderCountView. Each request method chains the
 * repository call with subscribeOn IO, observeOn the Android main thread and
 * RxUtils.bindToLifecycle on the view, then subscribes an ApiErrorSubscriber built with
 * mErrorHandler. Success is passed to one view method. Failure runs the base error handling and
 * then showError with text from ApiErrorParser. The requests are independent and may run together,
 * so results come back in completion order.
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
import com.cyvitec.fresh_arrive.contract.OrderCountView;
import com.cyvitec.fresh_arrive.contract.OrderRepository;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Within this class the four fields are written only by onDestroy, which sets them to null.
 */
@FragmentScope
public class OrderFgtZhongPresenter extends BasePresenter<OrderRepository, OrderCountView> {
    /**
     * Read when each request creates its subscriber, so any request issued after onDestroy hands
     * over null.
     */
    RxErrorHandler mErrorHandler;
    Application mApplication;
    ImageLoader mImageLoader;
    AppManager mAppManager;

    /**
     * The repository and view are stored by BasePresenter as mModel and mRootView.
     */
    public OrderFgtZhongPresenter(OrderRepository model, OrderCountView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown precedes clearing the fields.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * params is passed through untouched; showOrders gets the response still inside its
     * BaseResponse wrapper.
     */
    public void loadOrderList(Map params) {
        // The repository call runs on the IO scheduler, and results are observed on the main
        // thread so the view is updated on the UI thread.
        this.mModel.fetchOrders(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<BaseResponse<List<OrderListBean>>>(this.mErrorHandler) {
                    public void onNext(BaseResponse<List<OrderListBean>> listBaseResponse) {
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showOrders(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Base handling of the error happens first, then the view shows the parsed
                        // message.
                        super.onError(t);
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * This calls the repository's copyOrder with orderId and orderNo and shows the returned
     * string through showCopyResult.
     */
    public void copyOrder(String orderId, String orderNo) {
        this.mModel.copyOrder(orderId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {

                    public void onNext(String str) {
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showCopyResult(str);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Cancels the order through the repository and reports the result through showTip.
     */
    public void cancelOrder(Map params) {
        // Only params is sent; the repository's string result reaches showTip as is.
        this.mModel.cancelOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<String>(this.mErrorHandler) {
                    public void onNext(String str) {
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showTip(str);
                    }

                    public void onError(Throwable t) {
                        super.onError(t);
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The reason list is passed to showReasons exactly as the repository returns it.
     */
    public void loadReasons(Map params) {
        // The same scheduling as the other requests: fetch on IO, deliver on the main thread,
        // stream bound to the view.
        this.mModel.fetchReasons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(this.mRootView))
                .subscribe(new ApiErrorSubscriber<List<ReasonBean>>(this.mErrorHandler) {
                    public void onNext(List<ReasonBean> reasonBeans) {
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showReasons(reasonBeans);
                    }

                    public void onError(Throwable t) {
                        // A failed fetch leaves showReasons uncalled; the view only gets
                        // showError.
                        super.onError(t);
                        ((OrderCountView) OrderFgtZhongPresenter.this.mRootView).showError(ApiErrorParser.parseError(t));
                    }
                });
    }
}
