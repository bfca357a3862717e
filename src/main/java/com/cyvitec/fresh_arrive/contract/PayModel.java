/*
 * Model contract with five Observable calls: requestOrderJuan, requestPayInfo, createOrder and
 * checkPayStatus each take a raw parameter Map, and fetchPayInfo takes none; requestPayInfo and
 * fetchPayInfo both emit PayInfo.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface PayModel extends IModel {

    Observable<OrderJuanEntity> requestOrderJuan(Map params);

    Observable<PayInfo> requestPayInfo(Map params);

    Observable<CreateOrderBean> createOrder(Map params);

    Observable<PayInfo> fetchPayInfo();

    Observable<IsPayReq> checkPayStatus(Map params);
}
