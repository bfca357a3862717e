/*
 * A RecyclerView holder for a commodity footer row that looks up its name, tag, origin, unit,
 * price and stock views once, when it is created; the fields are public for the adapter to fill.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;

/**
 * @description 底部的ViewHolder
 */
public class FoorHolder extends RecyclerView.ViewHolder {
    public TextView nameView;//名称
    public RTextView tagView;//标签
    public TextView originView;//产地
    public TextView unitView;//单位
    public TextView priceView;//价格
    public TextView stockView;//库存

    public FoorHolder(View view) {
        super(view);
        bindViews();
    }

    /**
     * Each id must exist in the inflated layout; otherwise findViewById leaves that field null.
     */
    private void bindViews() {
        nameView = itemView.findViewById(R.id.item_commodity_foot_name);//名称
        tagView = itemView.findViewById(R.id.item_commodity_foot_tag);//标签
        priceView = itemView.findViewById(R.id.item_commodity_foot_price);//价格
        stockView = itemView.findViewById(R.id.item_commodity_foot_stock);//库存
        originView = itemView.findViewById(R.id.item_commodity_foot_origin);//产地
        unitView = itemView.findViewById(R.id.item_commodity_foot_unit);//单位
    }
}
