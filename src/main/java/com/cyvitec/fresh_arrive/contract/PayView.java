/*
 * View callbacks that match PayModel's results, with one handler each for OrderJuanEntity,
 * PayInfo, CreateOrderBean and IsPayReq.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;

public interface PayView extends IView{
    void showParseError(ParseErrorThrowableEntity pe);

    void showOrderJuan(OrderJuanEntity data);

    void showPayInfo(PayInfo data);

    void showCreateOrder(CreateOrderBean data);

    void  showPayStatus(IsPayReq data);

    /**
     * PayInfo can reach the view through either showPayInfo or this callback, and the caller
     * decides which one to invoke.
     */
    void showPayResult(PayInfo data);

    /**
     * This callback and showParseError take the same type, so which one fires depends on the
     * caller and not on the argument.
     */
    void showPayError(ParseErrorThrowableEntity errorThrowableEntity);
}
