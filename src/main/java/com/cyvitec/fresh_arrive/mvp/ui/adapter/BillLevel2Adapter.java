/*
 * Binds a bill row with its order time and its order and complaint amounts, each amount prefixed
 * with the yen sign, so "12.00" becomes "¥12.00". Taps on the generate and complain views go to
 * the child-click listener.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;

import java.util.List;

public class BillLevel2Adapter extends BaseQuickAdapter<BillLevel2, BaseViewHolder> {
    public BillLevel2Adapter(List<BillLevel2> data) {
        super(R.layout.adapter_bill_level_2_item, data);
        addChildClickViewIds(R.id.tv_bill_generate);
        addChildClickViewIds(R.id.tv_complain);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillLevel2 item) {
        baseViewHolder.setText(R.id.tv_time_range, item.getOrderTime());
        baseViewHolder.setText(R.id.tv_total_order_amount, "¥" + item.getOrderPrice());
        baseViewHolder.setText(R.id.tv_refund_amount, "¥" + item.getComplaintPrice());
    }
}
