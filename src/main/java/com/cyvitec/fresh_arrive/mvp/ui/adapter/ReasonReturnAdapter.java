/*
 * Shows return reasons as a stacked group of rows, each with its question name, and reports a tap
 * on any row to OnReturnReasonClickListener with that row's position. Each row's background is
 * chosen from its position, so the first, middle and last rows, or a lone row, get different
 * drawables.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReturnReasonBean;

import java.util.List;

public class ReasonReturnAdapter extends RecyclerView.Adapter<ReasonReturnAdapter.ReturnReasonViewHolder> {

    private Context context;
    private List<ReturnReasonBean> reasons;
    private OnReturnReasonClickListener listener;

    public ReasonReturnAdapter(Context context, List<ReturnReasonBean> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public ReturnReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_reson_return, parent, false);
        return new ReturnReasonViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnReasonViewHolder holder, final int position) {
        holder.questionView.setText(reasons.get(position).getQuestionName());
        // Picks the background by position: with three reasons, position 0 gets
        // bg_shape_white_t8b, 1 gets bg_shape_white_0b0 and 2 gets bg_shape_white_b8b.
        if (position == 0) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_shape_white_t8b);
        } else if ((position + 1) == reasons.size()) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_shape_white_b8b);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_shape_white_0b0);
        }

        // Runs after the position checks, so a single reason, which matched position 0 above, ends
        // up with bg_shape_white_8 instead.
        if (reasons.size() == 1) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_shape_white_8);
        }

        //添加点击事件
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The whole row takes taps; taps made before a listener is set do nothing.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor counts as no rows.
        return reasons == null ? 0 : reasons.size();
    }

    class ReturnReasonViewHolder extends RecyclerView.ViewHolder {
        TextView questionView;
        RelativeLayout itemLayout;

        public ReturnReasonViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.reason_return_question);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }
    }

    public interface OnReturnReasonClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; null stops taps from being reported.
     */
    public void setOnClickListener(OnReturnReasonClickListener listener) {
        this.listener = listener;
    }
}
