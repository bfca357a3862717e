/*
 * Queries the payment outcome for an activity through OrderApi. queryOrderStatus sends a map to
 * getXfOrderStatus and emits an XfOrderStatusBean. queryBillStatus sends one bill id and emits an
 * Integer. Each reply is mapped by BaseResponseDataFunction. Any repeating or timing of these
 * queries is left to the subscriber.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderStatusModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.XfOrderStatusBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class PayResultModel extends BaseModel implements OrderStatusModel2 {

    Gson helper;
    Application application;

    public PayResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<XfOrderStatusBean> queryOrderStatus(Map map) {
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .getXfOrderStatus(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<Integer> queryBillStatus(String billId) {
        // The Integer is emitted as the mapped reply gives it, and this class attaches no meaning
        // to its values.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .queryBillStatus(billId)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
