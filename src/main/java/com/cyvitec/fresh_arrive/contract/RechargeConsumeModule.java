/*
 * View contract for recharge and spending records: it receives consumption data, a bill sum, or a
 * parsed error entity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

public interface RechargeConsumeModule extends IView {

    void showConsume(ConsumeBean data);

    void showBillSum(BillSumBean data);
    void showError(ParseErrorThrowableEntity data);
}
