/*
 * Bill history callbacks whose argument types match BillModel's two results: the
 * BaseResponse-wrapped BillLevel1 list, a String-to-String detail map, and a no-bills signal.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;

import java.util.List;
import java.util.Map;

public interface HistoryView extends IView {
    void showBills(BaseResponse<List<BillLevel1>> bills);

    void showBillDetails(Map<String, String> detailMap);

    void onBillsEmpty();
}
