/*
 * Commodity search for an activity that calls SearchApi.searchCouponCommodities instead of the
 * general search. The reply goes through BaseResponseListFunction and keeps the type
 * BaseResponse<List<Commodity>>. This matches SearchAllModel, so the same list handling can serve
 * both.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseListFunction;
import com.cyvitec.fresh_arrive.contract.CommodityRepository;
import com.cyvitec.fresh_arrive.mvp.model.api.service.SearchApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class SearchCollectOrderModel extends BaseModel implements CommodityRepository {

    Gson helper;
    Application application;

    public SearchCollectOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map lastId, boolean isClean) {
        // The parameter is named lastId, but it is the whole request map and is forwarded
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .searchCouponCommodities(lastId)
                .map(new BaseResponseListFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }


}
