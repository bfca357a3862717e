package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.CommodityDataModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.HomeApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class HomeCommodityModel extends BaseModel implements CommodityDataModel {
    Gson cache;
    Application application;

    public HomeCommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map<String, Object> params) {
        // No check is made here on the map, so an empty or null map is handed straight to the
        // service method.
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).queryFavorCommodities(params);
    }

    @Override
    public Observable<BaseResponse<List<Commodity>>> fetchHotCommodities(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class).favorPositionCommodity(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after BaseModel's own onDestroy.
        this.cache = null;
        this.application = null;
    }
}
