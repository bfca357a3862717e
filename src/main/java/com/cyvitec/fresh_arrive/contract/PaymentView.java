package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;

/**
 * Payment callbacks: a MyInfoEntity, payment styles, a ResultData recharge check, a parsed error,
 * and two PayInfo callbacks, showPayInfo and showPayStatus, told apart only by which is called.
 */
public interface PaymentView extends IView {
    void showMyInfo(MyInfoEntity response);

    void showError(ParseErrorThrowableEntity e);

    void showPayStyle(PayStyleBean payStyle);

    void showPayInfo(PayInfo payInfo);

    void showRechargeCheck(ResultData result);

    void showPayStatus(PayInfo payInfo);
}
