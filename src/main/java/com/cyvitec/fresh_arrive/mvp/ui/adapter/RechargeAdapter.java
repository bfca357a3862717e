/*
 * Shows a list of PayTypeBean entries as radio-style rows, each with a name, an icon picked from
 * the bean's pay type, a divider, and a badge on the first row. A tap on a row's radio image goes
 * to an OnItemClickListener with the bound position. The adapter never changes the select flags
 * itself, so the caller updates the beans and calls setPayTypes to redraw. One collapsed flag,
 * true at construction, decides whether the last row shows the expand layout; tapping that layout
 * clears the flag and rebinds every row. The item count equals the list size whether collapsed or
 * not.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayTypeBean;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder> {
    private Context context;
    private List<PayTypeBean> payTypes;
    /**
     * Starts true and is set false only by the expand layout's click. Nothing in this class sets
     * it back to true, not even setPayTypes when it swaps the list.
     */
    private boolean collapsed;

    public RechargeAdapter(Context context, List<PayTypeBean> mPayTypes) {
        collapsed = true;
        this.context = context;
        this.payTypes = mPayTypes;
    }

    //点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnClickListener is called; until then doClick drops clicks.
     */
    private OnItemClickListener listener;

    private void doClick(int thisPosition, View view) {
        if (listener != null) {
            listener.onItemClick(view, thisPosition);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RechargeViewHolder holder, int position) {

        holder.title.setText(payTypes.get(position).getName());
        // An icon is chosen only when status equals the string "1", and getStatus is dereferenced
        // here, so a null status throws. Pay types 2, 3 and 18 share icon_alipay; any other pay
        // type sets no image in this method.
        if (payTypes.get(position).getStatus().equals("1")) {
            switch (payTypes.get(position).getPayType()) {
                case 1:
                    holder.payIcon.setImageResource(R.mipmap.icon_wxpay);
                    break;
                case 2:
                case 3:
                    holder.payIcon.setImageResource(R.mipmap.icon_alipay);
                    break;
                case 5:
                    holder.payIcon.setImageResource(R.mipmap.icon_cmbpay);
                    break;
                case 18:
                    holder.payIcon.setImageResource(R.mipmap.icon_alipay);

                   break;
            }
        }

        // The last row hides its divider: with 3 items, position 2 passes because 2 + 1 == 3.
        if (position + 1 == payTypes.size()) {

            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (payTypes.get(position).isSelect()){
            holder.selectIcon.setImageResource(R.mipmap.icon_radiochecked);
        }else {
            holder.selectIcon.setImageResource(R.mipmap.icon_radio);
        }

        // Only the row at position 0 shows the badge, whatever the selection.
        holder.firstBadge.setVisibility(
                position == 0 ? View.VISIBLE : View.GONE
        );

        // The lambda captures the position at bind time, and that value is what the listener
        // receives.
        holder.selectIcon.setOnClickListener((View view) -> {
            doClick(position, view);


        });


        // The expand layout replaces the collapse layout only on the last row, only while
        // collapsed, and only with at least two rows. A one-item list always shows the collapse
        // layout.
        if (collapsed && payTypes.size() > 1 && position + 1== payTypes.size()) {

            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.collapseLayout.setVisibility(View.GONE);
        } else {

            holder.expandLayout.setVisibility(View.GONE);
            holder.collapseLayout.setVisibility(View.VISIBLE);
        }



        // The listener is set on every row, but the layout is visible only on the last one.
        // Clearing the flag and calling notifyDataSetChanged rebinds all rows, so the last row
        // switches back to the collapse layout.
        holder.expandLayout.setOnClickListener((View view) -> {
            collapsed = false;
            notifyDataSetChanged();

        });
    }

    @NonNull
    @Override
    public RechargeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // passed only so the layout params resolve.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_recharge_type, parent, false);
        return new RechargeViewHolder(rootView);
    }


    /**
     * Stores the given list reference without copying it and redraws every row; collapsed keeps
     * its current value.
     */
    public void setPayTypes(List<PayTypeBean> payTypeList) {
        payTypes = payTypeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return payTypes == null  ? 0 : payTypes.size();
    }

    /**
     * 外部设置点击事件
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {

        LinearLayout expandLayout;
        ConstraintLayout collapseLayout;
        TextView title;
        ImageView selectIcon;
        ImageView payIcon;

        View divider;
        ImageView firstBadge;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            // collapseLayout is looked up by select_layout and expandLayout by un_selected. The
            // bind code relies on these field names, so swapping the lookups would invert the
            // expand behaviour.
            collapseLayout = itemView.findViewById(R.id.select_layout);
            expandLayout = itemView.findViewById(R.id.un_selected);
            title = itemView.findViewById(R.id.pay_title);
            selectIcon = itemView.findViewById(R.id.select_radio);
            payIcon = itemView.findViewById(R.id.pay_icon);
            divider = itemView.findViewById(R.id.divider);
            firstBadge = itemView.findViewById(R.id.first_badge);
        }

    }
}
