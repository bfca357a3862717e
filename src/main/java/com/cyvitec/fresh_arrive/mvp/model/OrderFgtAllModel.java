package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderPaymentModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@FragmentScope
public class OrderFgtAllModel extends BaseModel implements OrderPaymentModel {
    Gson cache;
    Application application;

    public OrderFgtAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ReasonBean>> fetchReasons(Map params) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryReasons(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<String> copyOrder(String orderId, String bizId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).copyOrder(orderId, bizId).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map params) {
        // Unlike the other calls in this class there is no mapping, so a subscriber gets
        // BaseResponse<List<OrderListBean>>.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).listOrders(params);
    }

    /**
     * Only xdaPreOrder 1 goes to cancelPreOrder; every other value, including 0 and negatives,
     * goes to cancelOrder.
     */
    @Override
    public Observable<String> cancelOrder(Map params, int xdaPreOrder) {
        if (xdaPreOrder == 1)
            return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelPreOrder(params).map(new BaseResponseDataFunction<>());
        // Both branches map to a String the same way, so a subscriber cannot tell from the result
        // which endpoint handled the cancel.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).cancelOrder(params).map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PayInfo> fetchPayInfo() {
        // getPrePay takes no arguments, so the result depends only on server-side state.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).getPrePay().map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after BaseModel's own onDestroy.
        this.cache = null;
        this.application = null;
    }

    @Override
    public Observable<PayStyleBean> fetchPayStyles() {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).queryPayMethods().map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PayInfo> payOrder(Map params) {
        // The params map is forwarded unchanged to preOrderGoPay.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class).preOrderGoPay(params).map(new BaseResponseDataFunction<>());
    }
}
