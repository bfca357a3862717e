/*
 * Serves the fragment listing all complaint orders, with one OrderApi call to load them and one to
 * cancel a complaint. Each call sends the caller's map unchanged and maps the response through
 * BaseResponseDataFunction. The same two calls appear in ApplyFgtDaiModel and ApplyFlgFinishModel,
 * so any difference between those lists comes from the params each caller builds.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.ApplyFgtAllModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class ApplyFgtAllModel extends BaseModel implements ApplyFgtAllModel2 {
    com.google.gson.Gson subscription;
    Application application;

    public ApplyFgtAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sends param as given to queryComplaintOrders. The emitted list is the mapped data of that
     * response.
     */
    @Override
    public Observable<List<ApplyPersonBean>> fetchApplyPersons(Map param) {

        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryComplaintOrders(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Sends param to cancelComplaint and emits the String mapped from the reply.
     */
    @Override
    public Observable<String> cancelComplaint(Map param) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .cancelComplaint(param).map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

}
