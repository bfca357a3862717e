/*
 * Model contract for editing an after-sales request: one call loads delivery time ranges from
 * string parameters, and the other submits an ApplyCanBean and emits a String result.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Describe 售后编辑
 */
public interface ApplyEditModel2 extends IModel {
    Observable<List<DeliveryTimeRange>> fetchDeliveryTimeRanges(Map<String, String> params);
    Observable<String> checkApply(ApplyCanBean bean);

}
