/*
 * Binds one store's bill summary row: name, order, receivable, complaint and discount amounts and
 * the bill date, each shown as the string it is given. Four buttons are registered as child click
 * views so the host's child-click listener can tell which one was tapped.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;

import java.util.List;

public class BillLevel1Adapter extends BaseQuickAdapter<BillLevel1, BaseViewHolder> {
    public BillLevel1Adapter(List<BillLevel1> data) {
        super(R.layout.adapter_bill_level_1_item, data);
        addChildClickViewIds(R.id.tv_bill_generate);
        addChildClickViewIds(R.id.tv_complain);
        addChildClickViewIds(R.id.tv_employee_remark);
        addChildClickViewIds(R.id.tv_download_bill);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BillLevel1 item) {
        baseViewHolder.setText(R.id.tv_store_name, item.getStoreName());
        baseViewHolder.setText(R.id.tv_total_order_amount, item.getOrderPrice());
        baseViewHolder.setText(R.id.tv_total_received_amount, item.getReceivablePrice());
        baseViewHolder.setText(R.id.tv_refund_amount, item.getComplaintPrice());
        baseViewHolder.setText(R.id.tv_total_discount_amount, item.getDiscountPrice());
        baseViewHolder.setText(R.id.tv_time_range, item.getBillDate());
        // The discount string is parsed to decide on the hint: "3.5" gives 3.5 and shows
        // tv_hint_no_discount, while empty or "0" hides it; non-numeric text makes parseDouble
        // throw NumberFormatException.
        double discountPrice=0.0;
        if (!TextUtils.isEmpty(item.getDiscountPrice())){
            discountPrice= Double.parseDouble(item.getDiscountPrice());
        }
        if (discountPrice>0){
            baseViewHolder.setGone(R.id.tv_hint_no_discount, false);
        }else {
            baseViewHolder.setGone(R.id.tv_hint_no_discount, true);
        }
        // The download button is shown only when electronicBillStatus is 1.
        if (item.getElectronicBillStatus()==1){
            baseViewHolder.setGone(R.id.tv_download_bill, false);
        }else {
            baseViewHolder.setGone(R.id.tv_download_bill, true);
        }
    }
}
