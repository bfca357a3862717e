/*
 * Presents orders as sections. Each order yields a header (order code, status text coloured by
 * processStatus, expected delivery date), at most one item row (piece count and a horizontal strip
 * of commodity icons) and always a footer (amounts, pay countdown or reorder button, cancel
 * button). The header, item and footer bind methods all use their position argument as the index
 * into orders. Some taps start activities directly, while pay, detail, cancel and commodity taps
 * go to one OnItemClickListener with the order index. footerHolder remembers a pre-order's footer
 * so refreshFooter can redraw its countdown without a full rebind.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderListBean;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailPageActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SeeReceiveActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DescHolder;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FoorHolder;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.HeaderHolder;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;

import java.text.DecimalFormat;
import java.util.List;

public class OrderAllAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FoorHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * A null or empty list gives zero sections through isListEmpty; setOrders replaces it and
     * redraws everything.
     */
    public List<OrderListBean> orders;

    private OnItemClickListener clickListener;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public OrderAllAdapter(Context context, List<OrderListBean> orders) {
        this.context = context;
        this.orders=orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected int getSectionCount() {
        return StringUtils.isListEmpty(orders) ? 0 : orders.size();
    }

    /**
     * The row count depends only on varietySum: one item row when it is non-empty, otherwise none,
     * leaving just the header and footer for that order.
     */
    @Override
    protected int getSectionItemCount(int section) {
        if (orders.get(section).getCommodities() != null) {
            orders.get(section).getCommodities().size();
        }
        return !StringUtils.isEmpty(orders.get(section).getVarietySum()) ? 1 : 0;
    }

    @Override
    protected boolean hasFooter(int section) {
        return true;
    }

    @Override
    protected HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(inflater.inflate(R.layout.item_order_header, parent, false));
    }

    @Override
    protected FoorHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorHolder(inflater.inflate(R.layout.item_order_footer, parent, false));
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(inflater.inflate(R.layout.item_order, parent, false));
    }

    @Override
    protected void onBindHeaderViewHolder(HeaderHolder holder, final int posotion) {
        holder.titleView.setText(orders.get(posotion).getOrderCode());
        holder.tagView.setOnClickListener(v -> {
            openReceiveDetail(posotion,v);
        });
        // The receipt tag shows only for processStatus 19 with a businessType other than 10;
        // tapping it opens SeeReceiveActivity with the order date.
        if (orders.get(posotion).getProcessStatus() == 19&& orders.get(posotion).getBusinessType() != 10) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }
        // An empty status description makes the price view INVISIBLE rather than GONE, so the
        // header keeps its layout space.
        if (TextUtils.isEmpty(orders.get(posotion).getAppProcessStatusDesc())) {
            holder.priceView.setVisibility(View.INVISIBLE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(orders.get(posotion).getAppProcessStatusDesc());
        }
        // Statuses not listed leave the text colour from the previous binding of this holder,
        // unless the pre-order branch below overrides it.
        switch (orders.get(posotion).getProcessStatus()) {
            case 0:
            case 2:
            case 19:
            case 20:
                holder.priceView.setTextColor(Color.parseColor("#999999"));
                break;
            case 15:
            case 1:
            case 7:
                holder.priceView.setTextColor(Color.parseColor("#64EB20"));
                break;
            case 11:
            case 12:
            case 13:
                holder.priceView.setTextColor(Color.parseColor("#64EB20"));
                break;
        }

        // A null delivery range adds nothing; otherwise a space and the range follow the date
        // formatted as yyyy-MM-dd.
        holder.subtitleView.setText("期望送货时间：" + StringUtils.formatDate(orders.get(posotion).getOrderTime(), "yyyy-MM-dd")+(orders.get(posotion).getDeliveryTimeRange()==null?"":" "+orders.get(posotion).getDeliveryTimeRange()));
        com.ruffian.library.widget.helper.RBaseHelper helper = holder.containerLayout.getHelper();
        // An active pre-order (xdaPreOrder 1 with a countdown above zero) gets a highlight
        // background and overrides the status colour set above; any other order resets the
        // background and the subtitle colour.
        if (orders.get(posotion).getXdaPreOrder() == 1&&orders.get(posotion).getCurrentCountdown()>0L) {
            helper.setBackgroundColorNormal(ArmsUtils.getResources(context).getColor(R.color.color_FFE9D7));
            holder.priceView.setTextColor(Color.parseColor("#FF8D1A"));
            holder.subtitleView.setTextColor(Color.parseColor("#FF8D1A"));
        } else {
            helper.setBackgroundColorNormal(ArmsUtils.getResources(context).getColor(R.color.color_ffffff));
            holder.subtitleView.setTextColor(Color.parseColor("#11BA00"));
        }
    }


    @Override
    protected void onBindItemViewHolder(final DescHolder holder, final int position, int section) {
        // Here position is the order index and section is unused.
        holder.textView.setText("共" + orders.get(position).getVarietySum() + "件");
        // A fresh layout manager and icon adapter replace the previous ones on every bind, so the
        // icon strip always shows this order's commodities.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter iconAdapter = new IconOrderAdapter(orders.get(position).getCommodities());
        holder.recyclerView.setAdapter(iconAdapter);
        // Recycled holders keep their decorations, so a divider is added only once; adding it on
        // every bind would stack the spacing.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            RecyclerViewDivider divider = new RecyclerViewDivider.Builder(context).setOrientation(2).setColor(context.getResources().getColor(com.chinaums.pppay.R.color.transparent)).setMargin(0).setSize(10f).build();
            holder.recyclerView.addItemDecoration(divider);
        }
        // A commodity tap is forwarded with the row's itemView and the order index; the
        // commodity's own index is dropped.
        iconAdapter.setOnItemClickListener((adapter, view, position1) -> {
            onCommodityClick(holder, position, adapter, view, position1);
        });
        // Opening details is skipped for pre-orders (xdaPreOrder 1); for other orders, orderCode
        // and orderId are passed as extras.
        holder.container.setOnClickListener((view)->openOrderDetail(position,view));
    }

    /**
     * Holds the footer last bound for a pre-order, so refreshFooter can redraw its countdown.
     */
    private FoorHolder footerHolder;
    @Override
    protected void onBindFooterViewHolder(FoorHolder holder, final int position) {
        if(orders.get(position).getXdaPreOrder()==1){
            footerHolder=holder;
        }
        else {
            // The saved holder is released when a non-pre-order footer binds at a position above
            // 2, or when that same holder is rebound to a non-pre-order, so the countdown is not
            // redrawn onto another order's footer.
            if(position>2||footerHolder==holder){
                footerHolder=null;
            }
        }
        OrderListBean order=orders.get(position);
        holder.priceView.setText("¥" + order.getSummation());
        if (orders.get(position).getXdaPreOrder() == 1) {
            holder.stockView.setVisibility(View.GONE);
        } else {
            holder.stockView.setVisibility(View.VISIBLE);
            holder.stockView.setText(StringUtils.formatDate(order.getOrderCreateTime(), "yyyy-MM-dd HH:mm"));
        }
        String allRealAmount=order.getRealAmount();

        // An empty amount or one at or below zero shows "¥--"; a non-numeric string makes
        // parseDouble throw NumberFormatException.
        if(CommonUtils.isEmpty(allRealAmount)||Double.parseDouble(allRealAmount)<=0){
            holder.unitView.setText("¥--");
        }
        else {
            holder.unitView.setText("¥" + allRealAmount);
        }

        // The cancel button is always shown for pre-orders; for other orders it follows
        // getCanCancelOrder.
        if (order.getXdaPreOrder() == 1) {
            holder.nameView.setVisibility(View.VISIBLE);   //取消订单
        } else {
            holder.nameView.setVisibility(order.getCanCancelOrder() ? View.VISIBLE : View.GONE);
        }
        holder.nameView.setOnClickListener((view)->dispatchCancelClick(position,view));
        // The countdown in seconds prints as two-digit minutes and seconds: 125 gives "02:05", 45
        // gives "00:45", and 6000 gives "100:00", because the pattern only pads and does not limit
        // digits.
        if (orders.get(position).getXdaPreOrder() == 1 && orders.get(position).getCurrentCountdown() > 0) {
            holder.tagView.setBackgroundResource(R.drawable.back_green_main_card2);
            DecimalFormat df = new DecimalFormat("00");
            if (orders.get(position).getCurrentCountdown() >= 60) {
                long a = orders.get(position).getCurrentCountdown() / 60;//得到分
                long b = orders.get(position).getCurrentCountdown() % 60;//得到秒
                String c = df.format(a);
                String d = df.format(b);
                holder.tagView.setText("继续支付 " + c + ":" + d);
            } else {
                String b = df.format(orders.get(position).getCurrentCountdown().longValue());//得到秒
                holder.tagView.setText("继续支付 00:" + b);
            }
        } else {
            // Without an active countdown the tag becomes the reorder button with its own
            // background.
            holder.tagView.setText("再来一单");
            holder.tagView.setBackgroundResource(R.mipmap.icon_goshop_once);
        }
        // The pay, detail and cancel taps reach the same listener with the same position, so the
        // listener must tell them apart by the view it receives.
        holder.tagView.setOnClickListener((view) -> dispatchPayClick(position, view));
        holder.originView.setOnClickListener((view) -> dispatchDetailClick(position, view));
    }

    /**
     * Rebinds only the saved pre-order footer, using the caller's position as the order index, so
     * the caller must pass the index of that footer's order; nothing happens when none is saved.
     */
    public void refreshFooter(final int position){
        if(footerHolder!=null){
            onBindFooterViewHolder(footerHolder,position);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
    /**
     * 取消订单
     */
    private void dispatchCancelClick(int positon,View view) {
        // Forwards the cancel tap with the order index; with no listener set the tap is ignored.
        if (clickListener != null) {
            clickListener.onItemClick(view, positon);
        }
    }

    private void dispatchPayClick(int positon,View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, positon);
        }
    }

    private void dispatchDetailClick(int positon, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, positon);
        }
    }

    /**
     * The order date is passed as the "orderTime" extra, formatted as yyyy-MM-dd.
     */
    private void openReceiveDetail(int position,View view){
        Intent intent =new Intent(context, SeeReceiveActivity.class);
        intent.putExtra("orderTime",StringUtils.formatDate(orders.get(position).getOrderTime(),"yyyy-MM-dd"));
        context.startActivity(intent);
    }
    /**
     * 商品
     */
    private void onCommodityClick(DescHolder holder,int position, BaseQuickAdapter adapter, View view, int commodPosition) {
        if (clickListener != null) {
            clickListener.onItemClick(holder.itemView, position);
        }
    }

    /**
     * 订单详情
     */
    private void openOrderDetail(int positon,View view) {
        // Pre-orders return here without starting any activity.
        if(orders.get(positon).getXdaPreOrder()!=1){
            Intent intent = new Intent(context, OrderDetailPageActivity.class);
            intent.putExtra("orderCode", orders.get(positon).getOrderCode());
            intent.putExtra("orderId", orders.get(positon).getOrderId());
            context.startActivity(intent);
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every section through notifyDataSetChanged.
     */
    public void setOrders(List<OrderListBean> orders){
        this.orders=orders;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, so changes made through it affect what the adapter
     * binds.
     */
    public List<OrderListBean> getData(){
        return orders;
    }
}
