/*
 * View callbacks, each taking one result: an ApplyCanBean, a list of DeliveryTimeRange entries, or
 * a ParseErrorThrowableEntity on the error path.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface ApplyView extends IView{

    void showApplyCan(ApplyCanBean can);

    void showParseError(ParseErrorThrowableEntity pe);

    void showDeliveryTimes(List<DeliveryTimeRange> deliveryTimes);

}
