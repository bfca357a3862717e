/*
 * Activity-scoped model that makes two network requests through Retrofit services taken from the
 * repository manager: the current user's info via UserApi, and arrival-picture details via
 * OrderApi for a request map. Each response is passed through BaseResponseDataFunction to reach
 * the entity type the method declares. It also holds an injected Gson and Application, which
 * onDestroy clears.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.MyInfoModel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class SeeReceiveModel extends BaseModel implements MyInfoModel3 {
    Gson cache;
    Application application;

    public SeeReceiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MyInfoEntity> queryMyInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo().map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<SeeDetailBean> querySeeDetail(Map map) {
        return mRepositoryManager
                .obtainRetrofitService(OrderApi.class)
                .getArrivalPic(map)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the injected Gson and Application references are
        // dropped.
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
