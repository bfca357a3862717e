/*
 * Loads third-level bills through BillApi.findThirdLevelBills and hands back the full
 * BaseResponse. Callers therefore handle the envelope themselves, as with first-level bills.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.BillLevel3Model2;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;
import com.cyvitec.fresh_arrive.mvp.model.api.service.BillApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class BillLevel3Model extends BaseModel implements BillLevel3Model2 {
    com.google.gson.Gson subscription;
    Application application;

    public BillLevel3Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    /**
     * Superclass teardown first, then both references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

    /**
     * The param map goes to the request unchanged, and no mapping is applied, so the BaseResponse
     * reaches the caller intact.
     */
    @Override
    public Observable<BaseResponse<List<BillLevel3>>> queryBillLevel3(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(BillApi.class)
                .findThirdLevelBills(param);
    }
}
