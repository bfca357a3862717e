/*
 * Loads second-level bills through BillApi.findSecondLevelBills. Unlike the first- and third-level
 * models, it maps the response through BaseResponseDataFunction, so callers receive the bare list.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.BillLevel2Model2;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.BillApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class BillLevel2Model extends BaseModel implements BillLevel2Model2 {
    com.google.gson.Gson subscription;
    Application application;

    public BillLevel2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Calls the superclass teardown first, then nulls the two fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

    /**
     * Sends param unchanged and emits the list of BillLevel2 taken from the mapped response.
     */
    @Override
    public Observable<List<BillLevel2>> queryBillLevel2(Map<String, Object> param) {

        return mRepositoryManager.obtainRetrofitService(BillApi.class)
                .findSecondLevelBills(param).map(new BaseResponseDataFunction<>());
    }
}
