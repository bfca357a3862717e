/*
 * Shows a row of tabs from TabSearchBean items. The checked tab gets a visible check mark and an
 * orange title. Only the tab at position 2 shows a member-status icon. A tap on a tab's container
 * calls the ItemClickListener given to setOnClickListener with the position captured at bind.
 * setItems swaps in a new backing list and redraws every tab.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.TabSearchBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    Context context;
    List<TabSearchBean> items;
    private ItemClickListener clickListener;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public TabAdapter(Context context, List<TabSearchBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up the tab's views once for each inflated row, so binds reuse them without searching
     * again.
     */
    class TabViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView titleView;
        View checkMark;
        ImageView statusIcon;

        public TabViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            titleView = itemView.findViewById(R.id.tv_title);
            statusIcon = itemView.findViewById(R.id.iv_tab_status);
            checkMark = itemView.findViewById(R.id.view_color);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getName());
        if (items.get(position).isCheck()) {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(ResourceUtils.getColor(context, R.color.orange));
        } else {
            // INVISIBLE, unlike GONE, keeps the check mark's space, so the title does not shift
            // when the selection changes.
            holder.checkMark.setVisibility(View.INVISIBLE);
            holder.titleView.setTextColor(ResourceUtils.getColor(context, R.color.black_D2));
        }

        // Tabs at other positions hide the icon but keep its space.
        if (position==2){
            int statsus  =  items.get(position).getStatus(); //0（银牌），1（金牌），2（钻石）
            // A status other than 0, 1 or 2 leaves whatever image the recycled view already held,
            // and that image is still made visible below.
            switch (statsus){
                case 0:
                    holder.statusIcon.setImageResource(R.drawable.ic_member_tab_status_silver);
                    break;
                case 1:
                    holder.statusIcon.setImageResource(R.drawable.ic_member_tab_status_gold);
                    break;
                case 2:
                    holder.statusIcon.setImageResource(R.drawable.ic_member_tab_status_diamond);
                    break;
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
        }else{
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }


        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick2(view, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sort_tab_view, viewGroup, false);
        TabViewHolder tabViewHolder = new TabViewHolder(inflate);
        return tabViewHolder;
    }

    public void setItems(List<TabSearchBean> items) {
        // Stores the caller's list itself, so later changes to that list show up on the next bind.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must not be null, or counting the rows fails.
        return items.size();
    }

    public void setOnClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public interface ItemClickListener {
        void onClick2(View view, int position);
    }

    public interface OnItemClickListener {

    }

    public interface OnItemLongClickListener {

    }
}
