package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class OrderFgtDaiModel extends BaseModel implements OrderStatusModel {
    Gson cache;
    Application application;

    public OrderFgtDaiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ReasonBean>> fetchReasons(Map params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryReasons(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> copyOrder(String orderId, String bizId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).copyOrder(orderId, bizId).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> cancelOrder(Map params) {
        // Cancelling always uses cancelOrder here, with no pre-order branch.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map params) {
        // The list is returned with its BaseResponse wrapper because no mapping function is
        // applied.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).listOrders(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
