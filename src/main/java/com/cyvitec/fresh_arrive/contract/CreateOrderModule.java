/*
 * View contract for order creation, with separate error callbacks for creating the order and for
 * the payment check, so the two failures reach different handlers.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

public interface CreateOrderModule extends IView {
    void showError(ParseErrorThrowableEntity result);
    void showCreateOrder(CreateOrderBean date);
    void showPayCheck(IsPayReq date);
    void showPayError(ParseErrorThrowableEntity result);
}
