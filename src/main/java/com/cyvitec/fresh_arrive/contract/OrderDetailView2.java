/*
 * Order detail callbacks: the OrderDetailBean, a ReasonBean list, a PDFInfo, and a parsed error.
 * showNotice, showTip and showCopyResult all take one String and differ only by name.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderDetailBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PDFInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

public interface OrderDetailView2 extends IView {
    void showOrderDetail(OrderDetailBean response);

    void showNotice(String message);

    void showReasons(List<ReasonBean> reasonBeans);

    void showTip(String message);

    void showCopyResult(String message);
    void showError(ParseErrorThrowableEntity e);
    void showPdf(PDFInfo pdfInfo);
}
