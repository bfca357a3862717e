/*
 * Loads delivery progress for one order through OrderApi.queryLogistics. The response is mapped
 * through BaseResponseDataFunction into a DeliveryInfoBean, and that is the only request this
 * model makes.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.OrderApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;

import io.reactivex.Observable;

@ActivityScope
public class DeliveryProgressModel extends BaseModel implements DeliveryProgressModel2 {

    com.google.gson.Gson subscription;
    Application application;

    public DeliveryProgressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * BaseModel's teardown runs first, then the fields are nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }

    /**
     * The order id is passed as the single argument, and the stream emits the DeliveryInfoBean
     * that the mapping yields.
     */
    @Override
    public Observable<DeliveryInfoBean> fetchDeliveryInfo(String orderId) {
        return mRepositoryManager.obtainRetrofitService(OrderApi.class)
                .queryLogistics(orderId).map(new BaseResponseDataFunction<>());
    }
}
