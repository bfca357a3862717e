/*
 * A BaseQuickAdapter of strings with layout id 0 and a convert that binds nothing; its constructor
 * is protected, so only subclasses or same-package code can create one.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }

    protected IconListAdapter() {
        super(0);
    }
}
