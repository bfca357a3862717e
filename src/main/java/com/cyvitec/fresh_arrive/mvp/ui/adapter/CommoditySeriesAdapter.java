/*
 * Lists a commodity series' specs, each row a centred TextView built in code instead of taken from
 * a layout. The row for the commodity now on show (flag 1) is red, and the others use text_weight.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;

import java.util.List;

/**
 * The specs of a commodity series, one text per spec; the commodity on show is in the selection
 * colour.
 */
public class CommoditySeriesAdapter extends BaseQuickAdapter<SerialCommodityDetailBean, BaseViewHolder> {
    private final Context context;

    public CommoditySeriesAdapter(Context context, List<SerialCommodityDetailBean> data) {
        // Layout id 0, because onCreateDefViewHolder builds each row view itself.
        super(0, data);
        this.context = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        return createBaseViewHolder(textView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SerialCommodityDetailBean item) {
        TextView textView = (TextView) helper.itemView;
        textView.setText(item.getCommoditySpec());
        // The colour is set on every bind, because rows are reused. Any flag value other than 1
        // gives text_weight.
        textView.setTextColor(ContextCompat.getColor(context,
                item.getIsCurrentCommodity() == 1 ? R.color.red : R.color.text_weight));
    }
}
