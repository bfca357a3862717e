/*
 * View callbacks: an OrderGoodsListBean on success, or a ParseErrorThrowableEntity on the error
 * path.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderGoodsListBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

public interface OrderGoodsView extends IView {
    void showOrderGoods(OrderGoodsListBean goods);

    void showError(ParseErrorThrowableEntity parseErrorThrowableEntity);


}
