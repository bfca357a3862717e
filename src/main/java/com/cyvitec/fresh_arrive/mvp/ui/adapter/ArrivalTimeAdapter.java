/*
 * Shows one row per DictionaryBean, each in the same arrival-time layout with the bean's option
 * value as its only text.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;

import java.util.List;

public class ArrivalTimeAdapter extends BaseQuickAdapter<DictionaryBean, BaseViewHolder> {
    public ArrivalTimeAdapter(@Nullable List<DictionaryBean> data) {
        super(R.layout.adapter_arrival_time_list_item,data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DictionaryBean item) {
        // Only the option value is displayed; no other field of the bean is read here.
        baseViewHolder.setText(R.id.tv_arrival_time,item.getOptionValue());
    }
}
