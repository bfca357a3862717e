package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

/**
 * Cancel, refund and delete results all arrive as Strings, and every failure shares showError.
 */
public interface OrderDetailView extends IView {

    void showOrderDetail(OrderDetailBean date);
    void showPdf(PDFInfo data);
    void showCancelResult(String data);
    void showReasons(List<ReasonBean> data);
    void showRefundResult(String data);
    void showDeleteResult(String data);
    void showError(ParseErrorThrowableEntity result);
}
