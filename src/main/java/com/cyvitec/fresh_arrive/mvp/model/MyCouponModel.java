package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseListFunction;
import com.cyvitec.fresh_arrive.contract.CouponModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.CouponApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponPageRequest;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class MyCouponModel extends BaseModel implements CouponModel {
    Gson cache;
    Application application;

    public MyCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<MyCouponEntity>>> queryCoupons(MyCouponPageRequest request) {
        // The request object is passed through as is; paging values must already be set on it by
        // the caller.
        return mRepositoryManager.obtainRetrofitService(CouponApi.class).queryCouponList(request).map(new BaseResponseListFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
