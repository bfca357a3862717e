/*
 * Renders one card per promotion group: an optional promotion header and, under it, a nested
 * vertical list of the group's goods drawn by OrderGoodsListChildAdapter. BaseQuickAdapter holds
 * the group list and calls convert for each row. orderType is not used here; it is only handed to
 * each nested child adapter.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderPromotionGroupBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PromotionBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.fresh_arrive.mvp.ui.widget.SpanUtils;

import java.util.List;

public class OrderGoodsListAdapter extends BaseQuickAdapter<OrderPromotionGroupBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's life and forwarded to every child adapter, which uses it to pick its
     * price layout.
     */
    private String orderType;

    public OrderGoodsListAdapter(String mOrderType, List<OrderPromotionGroupBean> promotionGroupBeanList) {
        super(R.layout.item_order_goods_list, promotionGroupBeanList);
        this.orderType = mOrderType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderPromotionGroupBean item) {
        // The header needs a promotion object with a type name, a next tip or both; setGone with
        // true hides a view and false shows it.
        if (item.getCommodityPromotionV3ODTO() != null) {
            helper.setGone(R.id.ll_promotion_layout, false);
            helper.setGone(R.id.promotion_state_layout, false);
            PromotionBean commodityPromotionV3ODTO = item.getCommodityPromotionV3ODTO();
            // The label and the tips each show only when their own text is non-empty, so a type
            // name without tips shows just the label.
            if (TextUtils.isEmpty(commodityPromotionV3ODTO.getPromotionTypeName())) {
                helper.setGone(R.id.tv_label, true);
            } else {
                helper.setGone(R.id.tv_label, false);
                helper.setText(R.id.tv_label, item.getCommodityPromotionV3ODTO().getPromotionTypeName());
            }
            if (TextUtils.isEmpty(commodityPromotionV3ODTO.getNextTips())) {
                helper.setGone(R.id.tv_tips, true);
            } else {
                helper.setGone(R.id.tv_tips, false);
                // Tips go through SpanUtils.Helper.format with the tag_promotion_00 colour before
                // being set.
                helper.setText(R.id.tv_tips, SpanUtils.Helper.format(getContext(), item.getCommodityPromotionV3ODTO().getNextTips(), R.color.tag_promotion_00));
            }
            // When both texts are empty, the header views shown just above are hidden again.
            if (TextUtils.isEmpty(commodityPromotionV3ODTO.getPromotionTypeName()) && TextUtils.isEmpty(commodityPromotionV3ODTO.getNextTips())) {
                helper.setGone(R.id.ll_promotion_layout, true);
                helper.setGone(R.id.promotion_state_layout, true);
            }
        } else {
            helper.setGone(R.id.ll_promotion_layout, true);
            helper.setGone(R.id.promotion_state_layout, true);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_goods_list);
        // A divider of size 0.5 and margin 3 in app_bg_color is built on every bind, but it is
        // only added when the nested list has no decoration yet.
        RecyclerView.ItemDecoration dividerItemDecoration = new RecyclerViewDivider.Builder(getContext())
                .setMargin(3).setColor(getContext().getResources().getColor(R.color.app_bg_color))
                .setOrientation(LinearLayoutManager.VERTICAL).setSize(0.5f).build();
        // recycled rows already carry their divider
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        // A new layout manager and child adapter are set on every bind, so a recycled card drops
        // the goods of the group it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new OrderGoodsListChildAdapter(orderType, item.getNormalGroup()));
    }
}
