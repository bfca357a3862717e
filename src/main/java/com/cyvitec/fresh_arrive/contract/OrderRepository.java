/*
 * Declares the same four methods as OrderReasonModel and OrderStatusModel: ReasonBean lists and
 * BaseResponse-wrapped order lists from raw Maps, and String results for copying and cancelling.
 * Its cancelOrder lacks OrderPaymentModel's int pre-order argument.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderRepository extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    Observable<String> copyOrder(String orderId, String message);

    Observable<String> cancelOrder(Map parameters);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);
}
