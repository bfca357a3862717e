package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.gklee.regionselector.RegionBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.RegionModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.UserInfoEntity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class MyInfoModel extends BaseModel implements RegionModel {
    Gson cache;
    Application application;

    public MyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.Observable<List<DictionaryBean>> queryDictionaries() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getDictionaries().map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<RegionBean> queryRegion(String parentCode) {
        // parentCode is forwarded unchanged to getRegionLinkage, and a single RegionBean comes
        // back for it.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getRegionLinkage(parentCode).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> updateUserInfo(UserInfoEntity entity) {
        // The save result is mapped to a String whose content is decided by the server.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).completeMaterial(entity).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<Map<String, Boolean>> queryPermissions() {
        // The method name and the endpoint name differ, so search for both when tracing this call.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).isInviteCodeRequired().map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
