/*
 * Lists reasons as radio rows, each showing its option name and an on or off icon taken from the
 * bean's isSelect flag. The adapter never changes a selection itself: taps on the icon go to
 * OnReasonClickListener with the row's position. A changed selection shows once updateReasons, or
 * another notify call, rebinds the rows.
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

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReasonBean;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

    private Context context;
    private List<ReasonBean> reasons;
    private OnReasonClickListener listener;

    public ReasonAdapter(Context context, List<ReasonBean> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_reason, parent, false);
        return new ReasonViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        // Both branches set the icon, so a recycled row always shows the selection state of its
        // current reason.
        holder.nameView.setText(reasons.get(position).getOptionName());
        if (reasons.get(position).isSelect())
            holder.selectIcon.setImageResource(R.drawable.icon_radio_on);
        else
            holder.selectIcon.setImageResource(R.drawable.icon_radio_off);
        //点击事件
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the icon, not the whole row, takes taps; the position is the one captured
                // when the row was bound.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 更新数据
     *
     * @param reasons
     */
    public void updateReasons(List<ReasonBean> reasons) {
        // Replaces the list and rebinds every row through notifyDataSetChanged; a null list shows
        // no rows.
        this.reasons = reasons;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list, from the constructor or updateReasons, counts as no rows.
        return reasons == null ? 0 : reasons.size();
    }

    class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView selectIcon;

        public ReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_reason);
            selectIcon = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface OnReasonClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnClickListener(OnReasonClickListener listener) {
        this.listener = listener;
    }
}
