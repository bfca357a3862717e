/*
 * Model contract for placing an order: createOrder emits a CreateOrderBean and checkPay emits an
 * IsPayReq, each built from a raw Map.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;

import io.reactivex.Observable;

import java.util.Map;

public interface CreateOrderModel2 extends IModel {
    Observable<CreateOrderBean> createOrder(Map map);
    Observable<IsPayReq> checkPay(Map map);
}
