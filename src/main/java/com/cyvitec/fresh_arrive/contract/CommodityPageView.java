/*
 * showCommodities passes a batch of Commodity items together with an isFinal flag, beside a plain
 * text tip callback.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import java.util.List;

public interface CommodityPageView extends IView {
    void showCommodities(List<Commodity> commodities, boolean isFinal);

    void showTip(String message);
}
