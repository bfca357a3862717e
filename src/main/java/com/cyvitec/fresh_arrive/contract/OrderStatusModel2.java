/*
 * Model contract: a parameter Map yields an XfOrderStatusBean, and a billCode string yields a bare
 * Integer rather than a wrapped entity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.XfOrderStatusBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderStatusModel2 extends IModel {

    Observable<XfOrderStatusBean> queryOrderStatus(Map params);

    Observable<Integer> queryBillStatus(String billCode);
}
