/*
 * Order list callbacks: orders in a BaseResponse wrapper, a ReasonBean list, a String copy result,
 * a parsed error entity and a text tip. It declares the same five methods as OrderListStatusView.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

public interface OrderCountView extends IView {

    void showOrders(BaseResponse<List<OrderListBean>> orders);

    void showReasons(List<ReasonBean> reasonsResult);

    void showCopyResult(String cancel);

    void showError(ParseErrorThrowableEntity e);

    void showTip(String message);
}
