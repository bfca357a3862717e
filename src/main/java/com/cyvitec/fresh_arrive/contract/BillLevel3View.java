/*
 * View side for BillLevel3 data: it receives the whole BaseResponse envelope, plus a separate
 * signal that no more items remain.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;

import java.util.List;

public interface BillLevel3View extends IView {

    void showBillLevel3(BaseResponse<List<BillLevel3>> data);

    void showNoMore();

}
