/*
 * Fragment-scoped model for cart operations, backed by Retrofit services from the repository
 * manager. Adding, removing, clearing and refreshing the cart all go through OrderCartApi and emit
 * a ShopCartInfoEntry, so callers can handle their results the same way. Order creation goes
 * through OrderApi, and delivery times come from HomeApi. Each result passes through
 * BaseResponseDataFunction, and with Retrofit's RxJava adapter a request is sent only when the
 * returned Observable is subscribed.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ShopCartModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.HomeApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderCartApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartDeleteBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ShopCartInfoEntry;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class ShopCartModel extends BaseModel implements ShopCartModel2 {
    Gson cache;
    Application application;

    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<ShopCartInfoEntry> minusFromCart(Map map, boolean freshStock) {
        // Sends the request map to minusFromCart and emits the ShopCartInfoEntry that the endpoint
        // returns.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .minusFromCart(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<CreateOrderBean> createOrder(Map map) {
        // Calls the preOrder endpoint with the given map, and the reply is mapped to a
        // CreateOrderBean.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .preOrder(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<List<DeliveryTime>> fetchDeliveryTimes() {
        // Takes no input and emits the list of DeliveryTime entries returned by getOrderTimes.
        return mRepositoryManager
                .obtainRetrofitService(HomeApi.class)
                .getOrderTimes()
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        // The base teardown comes before the injected Gson and Application references are cleared.
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }

    @Override
    public Observable<ShopCartInfoEntry> refreshCart(String orderTime,boolean freshStock) {
        // Only orderTime is sent to refreshCart, and it is passed as given.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .refreshCart(orderTime)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<ShopCartInfoEntry> addToCart(Map map, boolean freshStock) {
        // Posts the request map to addToCart, which emits the same ShopCartInfoEntry type as the
        // other cart calls.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .addToCart(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<ShopCartInfoEntry> deleteShopCart(ShopCartDeleteBean id, boolean freshStock) {
        // The ShopCartDeleteBean is sent as is to clearCart, and the result arrives as a
        // ShopCartInfoEntry.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .clearCart(id)
                .map(new BaseResponseDataFunction<>());
    }


}
