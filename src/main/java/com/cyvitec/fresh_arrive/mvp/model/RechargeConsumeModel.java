/*
 * Bill data for an activity from OrderApi. fetchBillSum gets a summary through findOrderBillSum,
 * and fetchConsume gets the bill entries through findOrderBills. Each sends the caller's map and
 * maps the reply with BaseResponseDataFunction. The two calls share no state, so a screen can
 * subscribe to both at once and show the summary next to the list.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

/**
 * Dagger activity scope, so each activity component that provides this model gets one instance.
 */
@ActivityScope
public class RechargeConsumeModel extends BaseModel implements RechargeConsumeModel2 {
    Gson helper;
    Application application;

    public RechargeConsumeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BillSumBean> fetchBillSum(Map map, boolean isRoshing) {
        // The map goes to findOrderBillSum unchanged, and the mapped payload is emitted as a
        // BillSumBean.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .findOrderBillSum(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<ConsumeBean> fetchConsume(Map hashMap, boolean isRoshing) {
        // This follows the same map-in, bean-out pattern as fetchBillSum, but calls findOrderBills
        // and emits a ConsumeBean.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .findOrderBills(
                        hashMap
                )
                .map(new BaseResponseDataFunction<>());
    }
}
