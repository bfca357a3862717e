/*
 * Serves the complaint-edit screen with two OrderApi calls. One submits an ApplyCanBean through
 * saveComplaintCommodity and emits a String. The other loads the complaint delivery date ranges as
 * a list of DeliveryTimeRange. Both pass the response through BaseResponseDataFunction before the
 * caller receives it.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyEditModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class ApplyEditModel extends BaseModel implements ApplyEditModel2 {

    com.google.gson.Gson subscription;
    Application application;

    public ApplyEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The whole bean is the request argument. The caller gets only the String that
     * BaseResponseDataFunction yields, not the response envelope.
     */
    @Override
    public Observable<String> checkApply(ApplyCanBean str) {

        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .saveComplaintCommodity(str).map(new BaseResponseDataFunction<>());
    }

    /**
     * Uses queryComplaintDeliveryDateRanges, which takes no arguments. The list emitted is
     * whatever the mapping extracts from that response.
     */
    @Override
    public Observable<List<DeliveryTimeRange>> fetchDeliveryTimeRanges(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintDeliveryDateRanges().map(new BaseResponseDataFunction<>());
    }

    /**
     * Runs BaseModel's teardown first, then clears this model's two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
