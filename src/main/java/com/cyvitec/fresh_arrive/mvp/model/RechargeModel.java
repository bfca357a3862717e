/*
 * Recharge flow for an activity, spread across two services. OrderApi creates a recharge from a
 * map, returns pre-pay info and lists payment methods. UserApi checks a store's recharge status
 * and loads the user's own info. Every call forwards its arguments unchanged and maps the reply
 * through BaseResponseDataFunction. The model keeps no state between calls, so the order in which
 * they run is set by the presenter.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.RechargeModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class RechargeModel extends BaseModel implements RechargeModel2 {

    Gson helper;

    Application application;

    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PayInfo> createRecharge(Map rechargeId) {
        // Although it is named rechargeId, the parameter is a map, and it is sent whole to the
        // recharge endpoint.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .recharge(rechargeId)
                .map(new BaseResponseDataFunction<>());
    }

    /**
     * The storeId string is passed to checkStoreRecharge as given. Callers read the outcome from
     * the returned ResultData.
     */
    @Override
    public Observable<ResultData> checkStoreRecharge(String storeId) {
        // This goes to UserApi rather than OrderApi, unlike the recharge call itself.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .checkStoreRecharge(storeId)
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<MyInfoEntity> fetchMyInfo() {
        // No arguments are sent, so the user whose info is returned is not chosen in this class.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getUserInfo(
                )
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<PayInfo> fetchPayInfo() {
        // This is the same argument-free getPrePay endpoint that PlaceOrderModel.fetchPayInfo
        // uses, and it also emits a PayInfo.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .getPrePay(
                )
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.helper = null;
        this.application = null;
    }

    @Override
    public Observable<PayStyleBean> fetchPayStyles() {
        // Payment methods come from queryPayMethods with no arguments, and they arrive as one
        // PayStyleBean rather than a list.
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryPayMethods(
                )
                .map(new BaseResponseDataFunction<>());
    }
}
