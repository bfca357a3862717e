package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Order data source for reasons, reordering, cancelling and lists. Results arrive as Strings,
 * not as numbers.
 */
public interface OrderReasonModel extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    /**
     * orderId is a String here.
     */
    Observable<String> copyOrder(String orderId, String message);

    Observable<String> cancelOrder(Map parameters);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);
}
