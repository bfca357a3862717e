/*
 * Commodity callbacks where each delivered list comes with its isRefresh flag, plus a text tip
 * callback.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import java.util.List;

public interface CommodityView2 extends IView {
    void showCommodities(List<Commodity> commodityData, boolean isRefresh);

    void showTip(String message);
}
