/*
 * Mirrors CommodityGridView: it receives either a Commodity list with the showLoading flag or an
 * empty-state signal.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import java.util.List;

public interface CommodityListView2 extends IView {

    void showCommodities(List<Commodity> commodities, boolean showLoading);

    void showEmpty();

}
