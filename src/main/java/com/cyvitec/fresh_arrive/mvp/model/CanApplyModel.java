/*
 * Feeds the complaint-eligibility screen from OrderApi. queryCities fetches the complaint delivery
 * dates as strings. applyCan loads the complaint commodities for one date range and order. Both
 * responses pass through BaseResponseDataFunction.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyModel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class CanApplyModel extends BaseModel implements ApplyModel3 {
    com.google.gson.Gson subscription;
    Application application;

    public CanApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Despite the method name, this calls queryComplaintDeliveryDates and emits those entries as a
     * list of String.
     */
    @Override
    public Observable<List<String>> queryCities() {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintDeliveryDates().map(new BaseResponseDataFunction<>());

    }

    /**
     * The arguments reach queryComplaintCommodities in this order: the date range id first, then
     * the order id. Swapping them at a call site would send each value in the other's place.
     */
    @Override
    public Observable<ApplyCanBean> applyCan(String dateRangeId, String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintCommodities(dateRangeId, orderId).map(new BaseResponseDataFunction<>());

    }

    /**
     * BaseModel's teardown runs before this model's fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
