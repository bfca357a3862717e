/*
 * Backs the order-placing and payment screen: it creates an order, loads coupons for it, requests
 * payment info, checks whether payment went through and fetches a payment result. Every method
 * runs its model call on the io scheduler, observes on the Android main thread, binds the stream
 * to the view's lifecycle through RxUtils and subscribes with an ApiErrorSubscriber holding the
 * injected errorHandler. Errors are split across two view callbacks: createOrderPayInfo and
 * checkPayStatus report through showPayError, while coupons, order creation and fetchPayInfo use
 * showParseError. The presenter keeps no state between calls, so any sequence such as create then
 * pay is driven by the view.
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
import com.cyvitec.fresh_arrive.contract.PayModel;
import com.cyvitec.fresh_arrive.contract.PayView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class PlaceOrderPresenter extends BasePresenter<PayModel, PayView> {

    /**
     * Handed to each of the five subscribers below; null once onDestroy has run.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public PlaceOrderPresenter(PayModel model, PayView view) {
        super(model, view);
    }

    /**
     * The result goes to showPayInfo, while fetchPayInfo delivers the same PayInfo type to
     * showPayResult, so the view tells the two apart by which method is called.
     */
    public void createOrderPayInfo(Map params){
        mModel.requestPayInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(errorHandler) {
                    @Override
                    public void onNext(PayInfo payInfo) {
                       mRootView.showPayInfo(payInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showPayError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The IsPayReq is forwarded without being read; deciding paid or unpaid is left to
     * showPayStatus.
     */
    public void checkPayStatus(Map params){
        mModel.checkPayStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<IsPayReq>(errorHandler) {
                    @Override
                    public void onNext(IsPayReq payStatus) {
                        mRootView.showPayStatus(payStatus);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failures here use showPayError, unlike the coupon, create-order and
                        // fetchPayInfo requests below.
                        mRootView.showPayError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * The map is passed untouched to requestOrderJuan and the coupon entity goes straight to
     * showOrderJuan.
     */
    public void fetchOrderCoupons(Map params){
        mModel.requestOrderJuan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<OrderJuanEntity>(errorHandler) {
                    @Override
                    public void onNext(OrderJuanEntity couponsEntity) {
                        mRootView.showOrderJuan(couponsEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Creating the order and paying for it are separate calls; this one only reports the
     * CreateOrderBean and starts no payment.
     */
    public void createOrder(Map params){
        mModel.createOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<CreateOrderBean>(errorHandler) {
                    @Override
                    public void onNext(CreateOrderBean createOrderBean) {
                        mRootView.showCreateOrder(createOrderBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError(ApiErrorParser.parseError(t));
                    }
                });
    }

    /**
     * Needs no arguments; the result goes to showPayResult and failures go to showParseError
     * rather than showPayError.
     */
    public void fetchPayInfo(){
        mModel.fetchPayInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ApiErrorSubscriber<PayInfo>(errorHandler) {
                    @Override
                    public void onNext(PayInfo payInfo) {
                        mRootView.showPayResult(payInfo);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.showParseError(ApiErrorParser.parseError(t));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        // All four injected references are cleared after base cleanup, so no request should be
        // started afterwards.
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
