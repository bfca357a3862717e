/*
 * Drives order creation in two steps against OrderApi. createOrder sends the order map to the
 * preOrder endpoint and emits a CreateOrderBean. checkPay sends a map to the createOrder endpoint
 * and emits an IsPayReq. Both responses go through BaseResponseDataFunction.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.CreateOrderModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class CreateOrderModel extends BaseModel implements CreateOrderModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public CreateOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Note the name crossover: this method calls preOrder, not the endpoint named createOrder. The
     * map is forwarded as given.
     */
    @Override
    public Observable<CreateOrderBean> createOrder(Map orderParam) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).preOrder(orderParam).map(new BaseResponseDataFunction<>());
    }

    /**
     * checkPay calls the createOrder endpoint with the given map and emits the IsPayReq
     * mapped from its response.
     */
    @Override
    public Observable<IsPayReq> checkPay(Map param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).createOrder(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Calls the superclass teardown before clearing the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }
}
