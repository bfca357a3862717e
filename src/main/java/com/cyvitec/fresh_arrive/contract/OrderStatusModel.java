package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Declares the same four methods as OrderReasonModel and OrderRepository. cancelOrder emits a
 * String rather than a number.
 */
public interface OrderStatusModel extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    Observable<String> copyOrder(String orderId, String message);

    Observable<String> cancelOrder(Map parameters);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);
}
