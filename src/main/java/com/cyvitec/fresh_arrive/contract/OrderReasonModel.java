package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Order data source for reasons, cancelling, counts and lists. fetchCount emits its count as a
 * String, not as a number.
 */
public interface OrderReasonModel extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    /**
     * orderId is a String here.
     */
    Observable<String> cancelOrder(String orderId, String message);

    Observable<String> fetchCount(Map parameters);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);
}
