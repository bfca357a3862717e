package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Describe 订单详情
 */
public interface OrderDetailModel2 extends IModel {
    /**
     * Reorder and cancel results come back as raw Strings. copyOrder takes the order id
     * separately from its extra param.
     */
    Observable<OrderDetailBean> fetchOrderDetail(String id);
    Observable<PDFInfo> fetchPdf(String id);
    Observable<String> copyOrder(String id, String param);
    Observable<List<ReasonBean>> fetchReasons(Map map);
    Observable<String> cancelOrder(Map map);

}
