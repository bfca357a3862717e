/*
 * View callbacks: one receives a BillLevel2 list, and the other signals that there is no data.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;

import java.util.List;

public interface BillLevel2View extends IView {

    void showBillLevel2(List<BillLevel2> billLevel2);

    void showNoData();
}
