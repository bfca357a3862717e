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

/**
 * Order payment data source covering cancel reasons, cancelling, order lists, pay styles and
 * paying.
 */
public interface OrderPaymentModel extends IModel {
    Observable<List<ReasonBean>> fetchReasons(Map parameters);

    Observable<String> cancelOrder(String orderId, String message);

    Observable<BaseResponse<List<OrderListBean>>> fetchOrders(Map parameters);

    Observable<PayStyleBean> fetchPayStyles();

    Observable<PayInfo> payOrder(Map parameters);

    /**
     * Takes no parameters, unlike payOrder, which needs a map.
     */
    Observable<PayInfo> fetchPayInfo();

    /**
     * orderId is an int here but a String in cancelOrder, so callers must convert between the two
     * forms.
     */
    Observable<String> fetchOrderStatus(Map parameters, int orderId);
}
