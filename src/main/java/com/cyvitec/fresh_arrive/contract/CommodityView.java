package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

public interface CommodityView extends IView {
    void showCommodity(Commodity bean);
    /**
     * The collect status arrives as a primitive int, so it can never be null.
     */
    void showCollectStatus(int isCollect);
    void showCartSuccess();
    void showNoData();
}
