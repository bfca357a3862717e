/*
 * Loads the stores a settlement bill can be filtered by, using BillApi.getSettlementStore. Unlike
 * most models here, it returns the full BaseResponse rather than mapping it, so the caller gets
 * the envelope and must read the status and data itself.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.StoreModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;
import com.cyvitec.fresh_arrive.mvp.model.api.service.BillApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class BillCustomerSelectModel extends BaseModel implements StoreModel {
    com.google.gson.Gson subscription;
    Application application;

    public BillCustomerSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    /**
     * Calls BaseModel's teardown, then nulls this model's fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

    /**
     * The param map is forwarded as-is. The Observable emits the unmapped BaseResponse wrapping
     * the list of Store.
     */
    @Override
    public Observable<BaseResponse<List<Store>>> fetchStores(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(BillApi.class)
                .getSettlementStore(param);
    }
}
