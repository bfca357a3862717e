/*
 * Loads and changes orders for an order-list fragment. Each method gets the OrderApi Retrofit
 * service from the repository manager, calls one endpoint with the caller's arguments unchanged,
 * and returns an RxJava Observable for the presenter to subscribe to. Three of the four calls pass
 * the reply through BaseResponseDataFunction, so subscribers get the method's declared payload
 * type. The order list keeps its BaseResponse wrapper. The model holds no data between calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderRepository;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Dagger fragment scope, so each fragment component that provides this model gets one instance.
 */
@FragmentScope
public class OrderFgtZhongModel extends BaseModel implements OrderRepository {

    Gson helper;
    Application application;

    public OrderFgtZhongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ReasonBean>> fetchReasons(Map map) {
        // The map goes to queryReasons as given, and the mapped reply is emitted as
        // List<ReasonBean>.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .queryReasons(map)
                .map(new BaseResponseDataFunction<>());
    }


    @Override
    public Observable<String> copyOrder(String orderNo, String code) {
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .copyOrder(orderNo, code)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> cancelOrder(Map map) {
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .cancelOrder(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map map) {
        // There is no mapping step here, so the subscriber gets the full BaseResponse and must
        // read the order list out of it.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .listOrders(map);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run after super.onDestroy so the model keeps no references once it is torn down.
        this.helper = null;
        this.application = null;
    }
}
