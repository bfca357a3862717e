/*
 * Two ways to load an OrderGoodsListBean: from a raw parameter Map, or from a single order id
 * String.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderGoodsModel extends IModel {
    Observable<OrderGoodsListBean> fetchOrderGoods(Map parameters);

    Observable<OrderGoodsListBean> fetchOrderGoodsById(String orderId);
}
