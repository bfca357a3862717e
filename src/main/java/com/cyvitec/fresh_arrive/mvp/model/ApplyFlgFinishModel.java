/*
 * Serves a fragment's complaint list through ApplyPersonRepository. It uses the same two OrderApi
 * calls as the other complaint-list models: queryComplaintOrders to load and cancelComplaint to
 * cancel. Each sends the caller's map unchanged and maps the response through
 * BaseResponseDataFunction, so the caller's params alone decide which orders come back.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyPersonRepository;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class ApplyFlgFinishModel extends BaseModel implements ApplyPersonRepository {
    com.google.gson.Gson subscription;
    Application application;

    public ApplyFlgFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map is passed straight through to queryComplaintOrders, and the emitted list is what the
     * mapping extracts.
     */
    @Override
    public Observable<List<ApplyPersonBean>> fetchApplyPersons(Map param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintOrders(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Sends the map to the cancelComplaint endpoint. It emits the String mapped from the
     * response.
     */
    @Override
    public Observable<String> cancelComplaint(Map param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .cancelComplaint(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Calls the superclass teardown first, then clears the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
