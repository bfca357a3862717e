/*
 * Loads order goods for an activity from OrderCartApi in one of two ways. A query map goes through
 * queryPreOrderCommodityList, and an id goes through queryOrderDetail. Both paths map the reply
 * with BaseResponseDataFunction into the same OrderGoodsListBean, so one screen can render either
 * result. No state is shared between the two calls.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.OrderGoodsModel;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderCartApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class OrderGoodsListModel extends BaseModel implements OrderGoodsModel {

    Gson helper;
    Application application;

    public OrderGoodsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<OrderGoodsListBean> fetchOrderGoods(Map map) {
        // The map is forwarded as it is; its keys are not checked or added to here.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .queryPreOrderCommodityList(map)
                .map(new BaseResponseDataFunction<>());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<OrderGoodsListBean> fetchOrderGoodsById(String id) {
        // This has the same result type as fetchOrderGoods, but it sends only the id, and to
        // queryOrderDetail.
        return mRepositoryManager
                .obtainRetrofitService(OrderCartApi.class)
                .queryOrderDetail(id)
                .map(new BaseResponseDataFunction<>());
    }
}
