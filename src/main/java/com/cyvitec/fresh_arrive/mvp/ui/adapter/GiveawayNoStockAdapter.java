/*
 * Lists gift commodities, each row a TextView built in code showing name and spec on one line and
 * quantity and unit on the next.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesOrderBean;

import java.util.List;

/**
 * The gifts over their limit, one row each: name and spec, then quantity and unit.
 */
public class GiveawayNoStockAdapter extends BaseQuickAdapter<CommoditiesOrderBean, BaseViewHolder> {
    public GiveawayNoStockAdapter(@Nullable List<CommoditiesOrderBean> data) {
        // Layout id 0, because the row view is built in code.
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(new TextView(parent.getContext()));
    }

    /**
     * Quantity and unit are joined with no space, so 3 and "box" show as "3box". Because this is
     * string concatenation, a null part shows as the text "null".
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommoditiesOrderBean item) {
        ((TextView) helper.itemView).setText(item.getCommodityName() + " " + item.getCommoditySpec()
                + "\n" + item.getCommodityNum() + item.getCommodityUnit());
    }
}
