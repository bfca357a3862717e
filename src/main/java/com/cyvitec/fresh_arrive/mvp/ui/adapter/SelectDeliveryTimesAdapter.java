/*
 * Lists delivery time choices with item_select_delivery_times_layout, one row per DeliveryTime,
 * and colors each row's text by whether it is selected.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ConfigUtils;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;

import java.util.List;

public class SelectDeliveryTimesAdapter extends BaseQuickAdapter<DeliveryTime, BaseViewHolder> {
    /**
     * Kept only for the color lookups in convert.
     */
    Context context;
    public SelectDeliveryTimesAdapter(@Nullable List<DeliveryTime> data, Context context) {
        super(R.layout.item_select_delivery_times_layout ,data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryTime item) {
        TextView view=helper.getView(R.id.orderTimeText);
        // The color is recomputed on each bind, so a change in selection shows once the row is
        // rebound.
        view.setTextColor(ResourceUtils.getColor(context,item.isSelect()?R.color.times_select_color:R.color.times_noSelect_color));
        // The separator shows only when the entry has a non-empty order time.
        helper.setVisible(R.id.separation, ConfigUtils.isNotEmpty(item.getOrderTime()));
        view.setText(item.getAnotherName());
    }
}
