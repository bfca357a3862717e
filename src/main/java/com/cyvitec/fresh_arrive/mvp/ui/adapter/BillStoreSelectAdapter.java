/*
 * Lists stores by their combined code and name, with an icon that mirrors each Store's own
 * selected flag.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;

import java.util.List;

//门店选择adapter
public class BillStoreSelectAdapter  extends BaseQuickAdapter<Store, BaseViewHolder> {
    public BillStoreSelectAdapter(List<Store> data) {
        super(R.layout.adapter_bill_store_select_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Store item) {
        baseViewHolder.setText(R.id.tv_store_name,item.getStoreCodeAndName());
        ImageView ivSelect=baseViewHolder.getView(R.id.iv_select);
        // Selection lives on the Store objects, so after isSelected changes the row must be bound
        // again to swap between store_select and unselect.
        if (item.isSelected()){
            ivSelect.setImageResource(R.drawable.store_select);
        }else {
            ivSelect.setImageResource(R.drawable.unselect);
        }
    }
}
