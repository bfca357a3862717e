/*
 * Loads hot search words for an activity from SearchApi.getHotWords. It maps the reply with
 * BaseResponseDataFunction into a List<HotBean>. No query is sent and nothing is stored here
 * between calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.HotModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.SearchApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class SearchShopNewModel extends BaseModel implements HotModel {

    Gson helper;

    Application application;

    public SearchShopNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<List<HotBean>> queryHotItems(boolean isForce) {
        // The request carries no arguments, so every call asks for the same list.
        return mRepositoryManager.obtainRetrofitService(SearchApi.class)
                .getHotWords(
                )
                .map(new BaseResponseDataFunction<>());
    }
}
