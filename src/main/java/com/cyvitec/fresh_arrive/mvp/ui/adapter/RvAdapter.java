/*
 * Lists complaint and return applications, one ApplyPersonBean per row, each with its own nested
 * RecyclerView of commodities served by RvvAdapter. onBindViewHolder fills the header texts and
 * maps the handle status to a label and colours through showActiveStatus or showGrayStatus. It
 * then decides which extra views appear from the application type, status and tab, and creates or
 * refreshes the row's child adapter. The child adapter gets the row position, type, status,
 * fragment and tab so its cancel buttons can call the host fragment. This adapter's own cancel
 * button reports to an OnCancelClickListener.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    private Context context;
    private List<ApplyPersonBean> applyPersons;
    /**
     * Tab index from the host. Only the value 1 turns on the bottom-spacer logic. It is also
     * passed down so RvvAdapter can pick which fragment class to cast to.
     */
    private int applyTab;
    /**
     * Handed to each RvvAdapter, which casts it to a fragment class chosen by applyTab, so this
     * fragment and applyTab must agree.
     */
    private Fragment fragment;

    public RvAdapter(Context context, List<ApplyPersonBean> applyPersonBeanList, Fragment fragment, int applyTab) {
        this.context = context;
        this.applyPersons = applyPersonBeanList;
        this.fragment = fragment;
        this.applyTab = applyTab;
    }

    //撤销事件
    public interface OnCancelClickListener {
        void onCancelClick(View view, int position);
    }

    private OnCancelClickListener listener;

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_rv_apply, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvApplyNo.setText(applyPersons.get(position).getComplaintCode());
        holder.tvApplySendTime.setText("送货日期：" + applyPersons.get(position).getDeliveryDate());
        holder.tvCreateTime.setText(applyPersons.get(position).getComplainTime());
        // An empty reason shows the fixed placeholder text after the remark prefix instead of an
        // empty value.
        if (StringUtils.isEmpty(applyPersons.get(position).getComplaintReason())) {
            holder.tvReason.setText("备注：" + "空");
        } else {
            holder.tvReason.setText("备注：" + applyPersons.get(position).getComplaintReason());

        }
        // For a special business the sum view becomes INVISIBLE and keeps its space. Otherwise it
        // shows the commodity count, which dereferences getComplaintCommodityList.
        if(App.getInstance().isSpecialBusiness() ){
            holder.tvSum.setVisibility(View.INVISIBLE);

        }else {
            holder.tvSum.setVisibility(View.VISIBLE);
            holder.tvSum.setText("品种合计：" + applyPersons.get(position).getComplaintCommodityList().size());

        }
        int status = applyPersons.get(position).getComplaintHandleStatus();



        int orderComplaintType = applyPersons.get(position).getOrderComplaintType();


        //处理状态
        switch (status) {
            // Only status 1 uses the active style, whose colours also depend on the application
            // type. Statuses 2 to 8 each get their own grey label, and any other value shows the
            // fallback label.
            case 1:
                showActiveStatus(holder, "待审核", orderComplaintType);
                break;
            case 2:
                showGrayStatus(holder, "已审核");
                break;
            case 3:
                showGrayStatus(holder, "已取消");
                break;
            case 4:
                showGrayStatus(holder, "待大仓确认");
                break;
            case 5:
                showGrayStatus(holder, "待取货");
                break;
            case 6:
                showGrayStatus(holder, "已完成");
                break;

            case 7:
                showGrayStatus(holder, "审核不通过");
                break;

            case 8:
                showGrayStatus(holder, "取货失败");
                break;

            default:
                showGrayStatus(holder, "未知");
                break;


        }

        // Both pick-up views are hidden at the start of every bind, so a reused holder never keeps
        // them from an earlier return row. They reappear only for type 1 with a non-null range.
        holder.pickUpTimeRange.setVisibility(View.GONE);
        holder.pickUpTimeRange_h.setVisibility(View.GONE);
        //申请类型，1退货，0投诉
        if (orderComplaintType == 0) {
            holder.tvApplyType.setText("投诉");
        } else if (orderComplaintType == 1) {
            holder.tvApplyType.setText("退货");
            if (applyPersons.get(position).getPickUpTimeRange() != null) {
                holder.pickUpTimeRange.setText(applyPersons.get(position).getPickUpTimeRange() + "");
                holder.pickUpTimeRange.setVisibility(View.VISIBLE);
                holder.pickUpTimeRange_h.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvApplyType.setText("未知");
        }


        // The cancel area is visible only while status is 1, the same case that gets the active
        // style above.
        if (applyPersons.get(position).getComplaintHandleStatus() == 1) {
            holder.rlCancel.setVisibility(View.VISIBLE);
        } else {
            holder.rlCancel.setVisibility(View.GONE);
        }

        // vBottom changes only when applyTab is 1: the last row shows it and every other row hides
        // it. On other tabs this code leaves it as it is.
        if (applyTab == 1) {

            if (position + 1 == applyPersons.size()) {
                holder.vBottom.setVisibility(View.VISIBLE);

            } else {
                holder.vBottom.setVisibility(View.GONE);

            }
        }

        holder.applyPersonItems.clear();
        holder.applyPersonItems.addAll(applyPersons);

        // The child adapter and its layout manager are created once per holder. When the holder is
        // reused, updateData swaps in this row's commodities, type, status and position.
        // notifyDataSetChanged is needed because updateData does not notify by itself.
        if (holder.childAdapter == null) {
            FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(context, RecyclerView.VERTICAL, false);
            holder.rvItemItem.setLayoutManager(fullyLinearLayoutManager);
            holder.childAdapter = new RvvAdapter(context, applyPersons.get(position).getComplaintCommodityList(), position, applyPersons.get(position).getOrderComplaintType(), applyPersons.get(position).getComplaintHandleStatus(),fragment,applyTab);

            holder.rvItemItem.setAdapter(holder.childAdapter);
        } else {
            holder.childAdapter.updateData(position, applyPersons.get(position).getComplaintCommodityList(), applyPersons.get(position).getOrderComplaintType(), applyPersons.get(position).getComplaintHandleStatus(),fragment,applyTab);
            holder.childAdapter.notifyDataSetChanged();
        }


        // The position is captured at bind time, but listener is read at click time, so a listener
        // set after binding still receives the click.
        holder.rTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v, position);
                }


            }
        });


    }

    /**
     * Replaces the list reference and rebinds every row, which also refreshes each row's child
     * adapter through the reuse branch in onBindViewHolder.
     */
    public void setApplyPersons(List<ApplyPersonBean> applyPersonBeanList) {
        applyPersons = applyPersonBeanList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return applyPersons == null ? 0 : applyPersons.size();
    }

    /**
     * 外部设置点击事件
     */
    public void setOnClickListener(OnCancelClickListener listener) {
        this.listener = listener;
    }


    /**
     * Every row reports the same view type 100, so all holders share one pool and any holder can
     * be reused for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return 100;

    }

    /**
     * Static, so it holds no reference to the adapter; context, fragment and listener are reached
     * through the adapter instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        /**
         * Null until this holder's first bind, then kept and reused across later binds.
         */
        private RvvAdapter childAdapter;
        private List<ApplyPersonBean> applyPersonItems = new ArrayList<>();

        @BindView(R.id.rv_item_item)
        RecyclerView rvItemItem;

        @BindView(R.id.tv_apply_type)
        TextView tvApplyType;
        @BindView(R.id.pick_up_time_range)
        TextView pickUpTimeRange;
        @BindView(R.id.pick_up_time_range_h)
        TextView pickUpTimeRange_h;

        @BindView(R.id.tv_apply_no)
        TextView tvApplyNo;
        @BindView(R.id.tv_apply_status)
        TextView tvApplyStatus;
        @BindView(R.id.tv_apply_send_time)
        TextView tvApplySendTime;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_sum)
        TextView tvSum;
        @BindView(R.id.rt_tv_cancel)
        RTextView rTvCancel;
        @BindView(R.id.rl_cancel)
        RelativeLayout rlCancel;
        @BindView(R.id.v_bottom)
        View vBottom;


        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through RvAdapter$ViewHolder_ViewBinding; each bound id
            // must exist in adapter_rv_apply or this throws.
            ButterKnife.bind(this, view);

        }


    }


    /**
     * Used for every status other than 1: number and status text in #999999, and the same
     * bg_orange_line_ten_ra background for either application type.
     */
    private void showGrayStatus(ViewHolder holder, String status) {
        holder.tvApplyStatus.setText("" + status);
        holder.tvApplyNo.setTextColor(Color.parseColor("#999999"));
        holder.tvApplyStatus.setTextColor(Color.parseColor("#999999"));
        holder.tvApplyType.setBackgroundResource(R.drawable.bg_orange_line_ten_ra );

    }

    /**
     * Used for status 1: status text in #11BA00. Type 0 gets its number in #F76D1F with
     * bg_select_green; any other type gets #11BA00 with bg_select_yellow.
     */
    private void showActiveStatus(ViewHolder holder, String status, int orderComplaintType) {
        holder.tvApplyStatus.setText("" + status);
        holder.tvApplyStatus.setTextColor(Color.parseColor("#11BA00"));
        if (orderComplaintType == 0) {
            holder.tvApplyNo.setTextColor(Color.parseColor("#F76D1F"));
        } else {
            holder.tvApplyNo.setTextColor(Color.parseColor("#11BA00"));
        }
        if (orderComplaintType == 0) {
            holder.tvApplyType.setBackgroundResource(R.drawable.bg_select_green);
        } else {
            holder.tvApplyType.setBackgroundResource(R.drawable.bg_select_yellow);
        }

    }
}
