/*
 * Commodity search for a fragment. fetchCommodities sends the caller's map to
 * SearchApi.searchCommodities and passes the reply through BaseResponseListFunction. Unlike the
 * data function used in other models, the emitted type stays BaseResponse<List<Commodity>>, so
 * subscribers still see the response wrapper.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseListFunction;
import com.cyvitec.fresh_arrive.contract.CommodityModel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.SearchApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class SearchAllModel extends BaseModel implements CommodityModel3 {

    Gson helper;
    Application application;

    public SearchAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map map, boolean isClean) {
        // The query keys come entirely from the caller, and this method adds none.
        return mRepositoryManager
                .obtainRetrofitService(SearchApi.class)
                .searchCommodities(map)
                .map(new BaseResponseListFunction<>());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
