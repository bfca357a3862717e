/*
 * Order data calls as RxJava Observables: reasons, copying and cancelling orders, order lists,
 * payment styles, paying, and payment info. Most take a raw Map, so parameter keys and values are
 * not type-checked. Its result types match the arguments of OrderListView's callbacks.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderPaymentModel extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    Observable<String> copyOrder(String orderId, String message);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);

    Observable<PayStyleBean> fetchPayStyles();

    Observable<PayInfo> payOrder(Map parameters);

    /**
     * Takes no arguments, unlike payOrder, though both emit a PayInfo.
     */
    Observable<PayInfo> fetchPayInfo();

    /**
     * xdaPreOrder 1 cancels a pre-order; any other value cancels an ordinary order.
     */
    Observable<String> cancelOrder(Map parameters, int xdaPreOrder);
}
