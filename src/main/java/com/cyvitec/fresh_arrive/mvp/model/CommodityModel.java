/*
 * Backs the commodity detail screen with two CommodityApi calls. One fetches a Commodity from a
 * parameter map. The other updates the collect state and emits an Integer. Both responses are
 * mapped through BaseResponseDataFunction, so callers receive only the data part.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.CommodityModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.CommodityApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class CommodityModel extends BaseModel implements CommodityModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public CommodityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards param unchanged to getCommodityDetail and emits the mapped Commodity.
     */
    @Override
    public Observable<Commodity> fetchCommodity(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(CommodityApi.class).getCommodityDetail(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Calls updateCommodityCollect. The Integer emitted is whatever that endpoint returns as data.
     */
    @Override
    public Observable<Integer> updateCollect(Map<String, Object> param) {
        // Sends the caller's map to updateCommodityCollect, so it must already carry whatever
        // fields that endpoint expects.
        return mRepositoryManager.obtainRetrofitService(CommodityApi.class)
                .updateCommodityCollect(param)
                .map(new BaseResponseDataFunction<>());
    }

    /**
     * Runs BaseModel's teardown first, then nulls this model's fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
