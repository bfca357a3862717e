/*
 * Model contract for delivery progress: fetchDeliveryInfo takes an id string and emits one
 * DeliveryInfoBean.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;

import io.reactivex.Observable;

/**
 * @Describe 查看送货流程
 */
public interface DeliveryProgressModel2 extends IModel {
    Observable<DeliveryInfoBean> fetchDeliveryInfo(String id);
}
