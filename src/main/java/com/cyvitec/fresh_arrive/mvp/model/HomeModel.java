package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.HomeModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.HomeApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class HomeModel extends BaseModel implements HomeModel2 {
    Gson cache;
    Application application;


    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Boolean> markCouponNotifyRead(List<String> couponUserIds) {
        // All ids go in a single request, and nothing here checks the list's size, so an empty
        // list still makes the call.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).markCouponNotifyRead(couponUserIds).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<Home> fetchHome(Map<String, String> params) {
        // The parameter map is forwarded unchanged; its keys are set by the caller.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).queryHomeInfo(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<List<DeliveryTime>> fetchDeliveryTimes() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getOrderTimes().map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<Map<String, Integer>> fetchCounts() {
        // The map's keys come from the server, and this layer does not interpret them.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).getUnreadMsgCount().map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
