package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderDetailModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailModel2 {
    Gson cache;
    Application application;

    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ReasonBean>> fetchReasons(Map params) {
        // params is a raw Map sent as given; its keys are chosen by the caller.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryReasons(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> copyOrder(String orderId, String bizId) {
        // orderId and bizId go to the service as separate arguments, and the copy result comes
        // back as a String.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).copyOrder(orderId, bizId).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> cancelOrder(Map params) {
        // Cancelling always uses cancelOrder here, with no branch to a pre-order endpoint.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<OrderDetailBean> fetchOrderDetail(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryOrderDetail(orderId).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PDFInfo> fetchPdf(String orderId) {
        // The PDF call needs only the orderId, with no extra parameters.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryOrderPdf(orderId).map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
