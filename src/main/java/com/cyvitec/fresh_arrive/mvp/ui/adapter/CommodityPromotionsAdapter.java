/*
 * Shows each promotion's gift model name and description in two text views. A null item leaves the
 * row as it was.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityPromotions;

public class CommodityPromotionsAdapter extends BaseQuickAdapter<CommodityPromotions, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, CommodityPromotions item) {
        if(item==null){
            return;
        }
        helper.setText(R.id.tv_prom_desc, item.getGiftModelName());
        helper.setText(R.id.tv_prom_tag, item.getGiftModelDesc());
    }

    protected CommodityPromotionsAdapter() {
        // Passes 0 as the layout resource to the base adapter.
        super(0);
    }
}
