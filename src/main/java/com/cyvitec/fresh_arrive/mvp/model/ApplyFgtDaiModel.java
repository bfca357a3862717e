/*
 * Serves a fragment's complaint list through ApplyPersonModel. It loads complaint orders with
 * queryComplaintOrders and cancels them with cancelComplaint, and both responses go through
 * BaseResponseDataFunction. The endpoints match those in ApplyFgtAllModel. This list differs only
 * by the filter the caller puts in the map.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyPersonModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class ApplyFgtDaiModel extends BaseModel implements ApplyPersonModel {
    com.google.gson.Gson subscription;
    Application application;

    public ApplyFgtDaiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is forwarded untouched, so any filter keys must already be in it. The result is the
     * list of ApplyPersonBean that the mapping yields.
     */
    @Override
    public Observable<List<ApplyPersonBean>> fetchApplyPersons(Map param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintOrders(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Sends the map to the cancelComplaint endpoint. The stream emits the String mapped from the
     * response.
     */
    @Override
    public Observable<String> cancelComplaint(Map params) {

        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .cancelComplaint(params).map(new BaseResponseDataFunction<>());
    }

    /**
     * Calls the superclass teardown before nulling this model's own fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
