/*
 * Model contract for recharge and spending records: it fetches consumption details and a bill sum,
 * each from a raw Map plus a flag named loading.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;

import io.reactivex.Observable;

import java.util.Map;

public interface RechargeConsumeModel2 extends IModel {
    Observable<ConsumeBean> fetchConsume(Map map, boolean loading);

    Observable<BillSumBean> fetchBillSum(Map map, boolean loading);
}
