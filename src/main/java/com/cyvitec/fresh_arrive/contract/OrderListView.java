/*
 * Order list callbacks for orders in a BaseResponse wrapper, cancel reasons, payment styles,
 * payment info and results, a String copy result, a parsed error and a text tip.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

public interface OrderListView extends IView {
    void showOrders(BaseResponse<List<OrderListBean>> orders);

    /**
     * Carries an int type beside the ReasonBean list, which the showReasons callbacks in the other
     * order views do not.
     */
    void showReasonsByType(List<ReasonBean> reasonBeans, int type);

    void showPayStyle(PayStyleBean payStyle);

    void showPayInfo(PayInfo payInfo);

    /**
     * Takes the same PayInfo type as showPayInfo; only which method is called tells the two apart.
     */
    void showPayResult(PayInfo payInfo);

    void showCopyResult(String cancel);

    void showError(ParseErrorThrowableEntity e);

    void showTip(String message);
}
