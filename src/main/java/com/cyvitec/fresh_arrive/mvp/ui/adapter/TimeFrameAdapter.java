/*
 * Lists delivery time ranges and colours each one by its availability. An enabled range is red
 * when selected and uses the normal text colour otherwise. A disabled range uses the hint colour
 * whether or not it is selected.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;

import java.util.List;

public class TimeFrameAdapter extends BaseQuickAdapter<DeliveryTimeRange, BaseViewHolder> {

    Context context;

    public TimeFrameAdapter(@Nullable List<DeliveryTimeRange> data, Context context) {
        super(R.layout.item_time_frame_radion, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeliveryTimeRange item) {
        // A disabled value of 0 means enabled, and any other value greys the row, so a range that
        // is selected but disabled shows no red.
        TextView timeRangeTV = helper.getView(R.id.tv_weight);

        // 根据禁用状态设置不同的显示效果
        if (item.getDisabled() == 0) {
            // 可用状态
            timeRangeTV.setTextColor(ResourceUtils.getColor(context, item.isSelect()?R.color.red:R.color.text_weight));
        } else {
            // 禁用状态
            timeRangeTV.setTextColor(ResourceUtils.getColor(context, R.color.et_hint_color));
        }
        // Concatenating with an empty string turns the range value into text, whatever its type.
        timeRangeTV.setText(item.getDeliveryTimeRange() + "");
    }
}
