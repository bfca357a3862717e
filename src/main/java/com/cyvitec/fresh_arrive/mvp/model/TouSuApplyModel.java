/*
 * Activity-scoped model with one request: submitApplyCan sends an ApplyCanBean to
 * OrderApi.saveComplaintCommodity through the repository manager's Retrofit service and maps the
 * reply to a String with BaseResponseDataFunction. onDestroy clears the injected Gson and
 * Application after the base teardown.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyCanModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

@ActivityScope
public class TouSuApplyModel extends BaseModel implements ApplyCanModel {
    Gson cache;
    Application application;

    public TouSuApplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<String> submitApplyCan(ApplyCanBean applyCanBean) {
        // The bean is passed unchanged as the request input, and it is not validated here.
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .saveComplaintCommodity(applyCanBean)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
