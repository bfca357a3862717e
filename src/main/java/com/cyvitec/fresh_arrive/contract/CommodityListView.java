/*
 * Commodity list callbacks: showCommodities receives the whole BaseResponse wrapper rather than a
 * bare list, and onListEmpty is a separate callback for no data.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import java.util.List;

public interface CommodityListView extends IView {
    void showCommodities(BaseResponse<List<Commodity>> commodities);

    void onListEmpty();
}
