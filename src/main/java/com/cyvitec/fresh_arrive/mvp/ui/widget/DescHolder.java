/*
 * A RecyclerView holder that looks up the nested list, text view and container of a description
 * row once, when it is created, so binding code can use the public fields directly.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;

//描述的ViewHolder
public class DescHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public RecyclerView recyclerView;
    public TextView textView;

    public DescHolder(View itemView) {
        super(itemView);
        initViews();
    }

    /**
     * Each id must be in the inflated item layout; otherwise findViewById leaves that field null.
     */
    private void initViews() {
        recyclerView = itemView.findViewById(R.id.item_commodity_recycler_desc);
        textView = itemView.findViewById(R.id.item_commodity_desc);
        container = itemView.findViewById(R.id.item_commodity_container);
    }
}
