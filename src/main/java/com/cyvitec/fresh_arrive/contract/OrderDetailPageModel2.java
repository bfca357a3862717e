/*
 * Model contract for the order detail page. It loads the detail and PDF info by order id, copies
 * an order from an id plus an extra parameter, and loads cancel reasons and cancels through raw
 * Maps. Copy and cancel results arrive as Strings.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderDetailPageModel2 extends IModel {
    Observable<OrderDetailBean> fetchOrderDetail(String id);
    Observable<String> copyOrder(String id, String param);
    Observable<PDFInfo> fetchPdf(String id);
    Observable<List<ReasonBean>> fetchReasons(Map map);
    Observable<String> cancelOrder(Map map);
}
