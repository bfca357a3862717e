/*
 * Binds one commodity line of a bill: name, specification, and the settlement and complaint
 * quantities.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;

import java.util.List;

public class BillLevel3Adapter extends BaseQuickAdapter<BillLevel3 , BaseViewHolder> {
    public BillLevel3Adapter(List<BillLevel3> data) {
        super(R.layout.adapter_bill_level_3_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillLevel3 item) {
        baseViewHolder.setText(R.id.tv_goods_name,item.getCommodityName());
        baseViewHolder.setText(R.id.tv_specifications,item.getCommoditySpec());
        // Each quantity is appended as-is after a fixed label ending in a full-width colon, so a
        // value of 5 shows straight after the label with no unit.
        baseViewHolder.setText(R.id.tv_settlement_quantity,"结算数量："+item.getOrderQuantity());
        baseViewHolder.setText(R.id.tv_complain_quantity,"投诉数量："+item.getComplaintQuantity());

    }
}
