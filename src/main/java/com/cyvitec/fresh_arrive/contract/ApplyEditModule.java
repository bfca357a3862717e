/*
 * View contract for editing an after-sales request: it receives delivery time ranges, a check
 * result as a String, or a parsed error entity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

/**
 * @Describe 售后编辑
 */
public interface ApplyEditModule extends IView {

    void showDeliveryTimeRanges(List<DeliveryTimeRange> data);
    void showError(ParseErrorThrowableEntity data);
    void showCheckResult(String date);
}
