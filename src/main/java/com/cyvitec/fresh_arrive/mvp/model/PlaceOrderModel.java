/*
 * Order placement and payment calls for an activity, all made against OrderApi. Each method
 * forwards its arguments to one endpoint and maps the reply with BaseResponseDataFunction. Coupons
 * come from queryOrderCoupons, and an order is created through preOrder. Payment info comes from
 * createXfOrder or from the argument-free getPrePay. The IsPayReq check goes through the endpoint
 * named createOrder, so trace each method by the endpoint it invokes. Nothing is cached, and the
 * presenter decides the order of calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.PayModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class PlaceOrderModel extends BaseModel implements PayModel {

    Gson helper;
    Application application;

    public PlaceOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PayInfo> requestPayInfo(Map map) {
        // The map is sent to createXfOrder, and the PayInfo it returns is emitted.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .createXfOrder(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<OrderJuanEntity> requestOrderJuan(Map hashMap) {
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .queryOrderCoupons(hashMap)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<CreateOrderBean> createOrder(Map map) {
        // Method createOrder calls the preOrder endpoint and emits a CreateOrderBean.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .preOrder(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PayInfo> fetchPayInfo() {
        // It takes no arguments, so nothing about the current order is sent with getPrePay.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .getPrePay()
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<IsPayReq> checkPayStatus(Map map) {
        // This calls the service's createOrder endpoint, not preOrder, and reads the result as
        // IsPayReq.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .createOrder(map)
                .map(new BaseResponseDataFunction<>());
    }
}
