/*
 * View contract for the order detail screen, with one callback per outcome: order detail, PDF
 * info, cancel reasons, cancel and copy results, notices and parsed errors. Each callback takes
 * exactly one argument.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

/**
 * Cancel, copy and PDF-failure results arrive as Strings; other failures share showError.
 */
public interface OrderDetailView extends IView {

    void showOrderDetail(OrderDetailBean date);
    void showPdf(PDFInfo data);
    void showCancelResult(String data);
    void showReasons(List<ReasonBean> data);
    void showCopyResult(String data);
    void showNotice(String data);
    void showError(ParseErrorThrowableEntity result);
}
