/*
 * Lists coupons as cards for an order. Each card shows a discount label or a currency amount, a
 * minimum-spend line, a name, a validity range, and a description that can be shown or hidden. The
 * background images depend on three things: the expanded state, the selection, and the coupon
 * class. The adapter never changes this state itself. Clicks on the click area and on the arrow
 * icon go to one listener along with the row position, and the caller edits the entities and
 * refreshes through updateData or a notify call.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.JuanItemEntity;

import java.util.ArrayList;
import java.util.List;

public class JuanOrderAdapter extends RecyclerView.Adapter<JuanOrderAdapter.CouponViewHolder> {
    /**
     * The constructor and updateData replace this starting list, and getItemCount treats a null
     * list as empty.
     */
    private List<JuanItemEntity> coupons = new ArrayList<>();
    private Context              context;
    /**
     * In the code shown this flag only hides each card's divider; it is false until updateData
     * sets it.
     */
    private boolean              hideActions;

    public JuanOrderAdapter(Context context, List<JuanItemEntity> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    /**
     * Looks up every row view once, when the row is created, so binding does not search again.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout topLayout;
        TextView  amountText;
        TextView  thresholdText;
        TextView  nameText;
        TextView  timeText;
        View      divider;
        ImageView checkIcon;
        TextView  descText;
        LinearLayout clickArea;
        ImageView            selectIcon;
        RelativeLayout   bgLayout;
        LinearLayout selectLayout;
        TextView extraText;

        public CouponViewHolder(View itemView) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.top_layout);
            amountText = itemView.findViewById(R.id.tv_amount);
            thresholdText = itemView.findViewById(R.id.tv_threshold);
            nameText = itemView.findViewById(R.id.tv_coupon_name);
            timeText = itemView.findViewById(R.id.tv_time);
            divider = itemView.findViewById(R.id.dived);
            checkIcon = itemView.findViewById(R.id.iv_icon);
            descText = itemView.findViewById(R.id.tv_desc);
            clickArea = itemView.findViewById(R.id.ll_click_area);
            selectIcon = itemView.findViewById(R.id.iv_select_icon);
            bgLayout = itemView.findViewById(R.id.bg_layout);
            selectLayout = itemView.findViewById(R.id.ll_select);
            extraText = itemView.findViewById(R.id.tv_extra);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull JuanOrderAdapter.CouponViewHolder holder, int position) {
        // Both branches set the divider's visibility because the holder may be reused.
        if (hideActions) {
            holder.divider.setVisibility(View.GONE);
        } else {

            holder.divider.setVisibility(View.VISIBLE);
        }

            // Class 2 shows the discount string, and any other class shows the currency prefix
            // followed by the reduction amount.
            if (2 == coupons.get(position).getCouponClass()) {//折扣卷
                holder.amountText.setText(ResourceUtils.getString(context, R.string.discount));
            } else {//金额卷
                TextViewHelper.setYuanSymbolSpan(holder.amountText, ResourceUtils.getString(context, R.string.yuan) + coupons.get(position).getReduceAmount());
            }
        // When expanded, the card shows the description and the me_down arrow and uses the
        // expanded background images. When collapsed it uses the me_up arrow and the other set. A
        // selected value of 1 picks the highlighted selection images, and any other value picks
        // the unselected ones.
        if (coupons.get(position).isShow()) {
            holder.descText.setVisibility(View.VISIBLE);
            holder.descText.setText(coupons.get(position).getCouponDesc());
            holder.checkIcon.setImageResource(R.mipmap.me_down);
            if(coupons.get(position).getSelected()==1){
                holder.selectLayout.setBackgroundResource(R.mipmap.select_bgyel1);
                holder.selectIcon.setImageResource(R.mipmap.select_ye);
            }else{
                holder.selectLayout.setBackgroundResource(R.mipmap.select_bgno);
                holder.selectIcon.setImageResource(R.mipmap.select_no);
            }
            if (2 == coupons.get(position).getCouponClass()) {
                holder.bgLayout.setBackgroundResource(R.mipmap.select_bg_more);
            } else {
                holder.bgLayout.setBackgroundResource(R.mipmap.select_bg_normal);
            }
        } else {
            holder.descText.setVisibility(View.GONE);
            holder.checkIcon.setImageResource(R.mipmap.me_up);
            if(coupons.get(position).getSelected()==1){
                holder.selectLayout.setBackgroundResource(R.mipmap.select_bgyel);
                holder.selectIcon.setImageResource(R.mipmap.select_ye);
            }else{
                holder.selectLayout.setBackgroundResource(R.mipmap.select_bg);
                holder.selectIcon.setImageResource(R.mipmap.select_no);
            }
            if (2 == coupons.get(position).getCouponClass()) {
                holder.bgLayout.setBackgroundResource(R.mipmap.select_bg_more1);
            } else {
                holder.bgLayout.setBackgroundResource(R.mipmap.select_bg_normal1);
            }


        }
        // The line reads as usable once the order reaches the full amount, in yuan.
        holder.thresholdText.setText("满" + coupons.get(position).getAmountFull() + "元可用");
        holder.nameText.setText(coupons.get(position).getCouponName());
        // The validity text is the begin time and end time joined by a hyphen, exactly as the
        // entity returns them.
        holder.timeText.setText(coupons.get(position).getBeginTime() + "-" + coupons.get(position).getEndTime());

        // The listener receives the view that was clicked, so it can tell the click area from the
        // arrow icon, and the row position from the most recent bind.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public JuanOrderAdapter.CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it gets the parent's
        // layout params and the RecyclerView adds it itself.
        View                      itemView   = LayoutInflater.from(context).inflate(R.layout.item_juan_order, parent, false);
        CouponViewHolder couponViewHolder = new CouponViewHolder(itemView);
        return couponViewHolder;
    }

    /**
     * Replaces the list and the divider flag together, then redraws every row.
     */
    public void updateData(List<JuanItemEntity> coupons, boolean hideActions) {
        this.coupons = coupons;
        this.hideActions = hideActions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Until a listener is set, clicks on the cards do nothing.
     */
    private CouponItemClickListener listener;

    public void setOnClickListener(CouponItemClickListener listener) {
        this.listener = listener;
    }

    public interface CouponItemClickListener {
        void onItemClick(View view, int position);
    }
}
