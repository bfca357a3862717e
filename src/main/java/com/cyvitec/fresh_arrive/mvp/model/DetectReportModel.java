/*
 * Loads the user's check reports through QaApi.queryMyCheckReports. It returns the full
 * BaseResponse unmapped, so callers inspect the envelope and pull the list of DetectReport out
 * themselves.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.contract.DetectReportModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.QaApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class DetectReportModel extends BaseModel implements DetectReportModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public DetectReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * params is handed to the request unchanged. No BaseResponseDataFunction is applied, unlike
     * most models in this package.
     */
    @Override
    public Observable<BaseResponse<List<DetectReport>>> fetchDetectReports(Map params) {
        return mRepositoryManager.obtainRetrofitService(QaApi.class).queryMyCheckReports(params);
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
}
