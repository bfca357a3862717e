/*
 * Lists commodities that cannot be applied for, reusing the can_apply_item row layout with its
 * select icon hidden. setItems replaces the list and redraws it. Each bind loads the picture with
 * Glide and fills the name with spec, the quantity text and the price text. No click listeners are
 * set.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The commodities that cannot be applied for, in CanApplyAdapter's row layout without the select
 * icon and without clicks.
 */
public class UnCanApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list, since setItems copies into it. Later changes to the caller's
     * list do not show until setItems is called again.
     */
    private final List<CanItemBean> items = new ArrayList<>();
    private final Context context;

    public UnCanApplyAdapter(Context context) {
        this.context = context;
    }

    /**
     * The items are copied, as in CanApplyAdapter.replaceItems; the mode chooses no icon here.
     */
    public void setItems(List<CanItemBean> data, String selectMode) {
        // Clears before adding, so a call replaces the rows rather than appending. data must not
        // be null, since addAll would throw; an empty list leaves no rows.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.can_apply_item, parent, false);
        // Hidden once, when the view is created; rows are reused, so the icon stays gone for every
        // item.
        view.findViewById(R.id.item_select_icon).setVisibility(View.GONE);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CanItemBean item = items.get(position);
        View view = holder.itemView;
        // pic_null shows while the picture loads and when the load fails. Name and spec are then
        // joined with two spaces.
        Glide.with(context).load(item.getCommodityPicUrl()).placeholder(R.drawable.pic_null)
                .error(R.drawable.pic_null).into((ImageView) view.findViewById(R.id.item_img_view));
        ((TextView) view.findViewById(R.id.tv_store_name)).setText(item.getCommodityName() + "  " + item.getCommoditySpec());
        ((TextView) view.findViewById(R.id.item_can_apply_quantity_text)).setText(item.getRealDeliveryQuantityStr());
        ((TextView) view.findViewById(R.id.item_can_apply_price_text)).setText(item.getCommodityPriceName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
