/*
 * Supplies first-level bill data from BillApi. fetchBills returns the raw BaseResponse of
 * first-level bills. fetchBillSummary asks getPdfPath for one second-level bill and maps the reply
 * through BaseResponseDataFunction into a String-to-String map.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.BillModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;
import com.cyvitec.fresh_arrive.mvp.model.api.service.BillApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class BillLevel1Model extends BaseModel implements BillModel {
    com.google.gson.Gson subscription;
    Application application;

    public BillLevel1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }



    /**
     * Runs the superclass teardown, then clears the references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

    /**
     * Emits the unmapped envelope, so the caller checks its status before using the list.
     */
    @Override
    public Observable<BaseResponse<List<BillLevel1>>> fetchBills(Map<String, Object> param) {

        return mRepositoryManager.obtainRetrofitService(BillApi.class)
                .findFirstLevelBills(param);
    }

    /**
     * The id is the only argument to getPdfPath. The emitted map is the data that
     * BaseResponseDataFunction extracts from that response.
     */
    @Override
    public Observable<Map<String, String>> fetchBillSummary(String secondLevelBillId) {

        return mRepositoryManager.obtainRetrofitService(BillApi.class)
                .getPdfPath(secondLevelBillId)
                .map(new BaseResponseDataFunction<>());
    }
}
