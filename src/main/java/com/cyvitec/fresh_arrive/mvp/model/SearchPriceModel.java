/*
 * Fragment model for commodity queries that returns SearchApi.searchCommodities as it comes. The
 * map is forwarded, and the BaseResponse wrapper reaches the subscriber as it is. Its code matches
 * SearchNumModel apart from the interface it implements.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.CommodityGridModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.SearchApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class SearchPriceModel extends BaseModel implements CommodityGridModel {

    Gson helper;
    Application application;

    public SearchPriceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<Commodity>>> queryCommodities(Map map, boolean isClean) {
        // Compared with SearchAllModel, this calls the same endpoint but skips
        // BaseResponseListFunction.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .searchCommodities(
                        map
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }
}
