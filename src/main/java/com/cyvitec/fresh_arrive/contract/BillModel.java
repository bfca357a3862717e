/*
 * Declares two bill queries: a BaseResponse-wrapped list of BillLevel1 from a String-keyed
 * parameter map, and a String-to-String summary map for one order id.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BillModel extends IModel {
    Observable<BaseResponse<List<BillLevel1>>> fetchBills(Map<String, Object> parameters);

    Observable<Map<String, String>> fetchBillSummary(String orderId);
}
