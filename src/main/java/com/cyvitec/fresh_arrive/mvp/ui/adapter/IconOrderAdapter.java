/*
 * Binds each CommoditiesOrderBean's image URL into the MultiImageView of an item_iconorder_list
 * row, calling Glide directly.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommoditiesOrderBean;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

import java.util.List;

public class IconOrderAdapter extends BaseQuickAdapter<CommoditiesOrderBean, BaseViewHolder> {
    public IconOrderAdapter(@Nullable List<CommoditiesOrderBean> data) {
        super(R.layout.item_iconorder_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CommoditiesOrderBean item) {
        // An empty URL cancels any pending load and sets the placeholder directly.
        if (StringUtils.isEmpty(item.getImageUrl())) {
            // The casts here and below require the view with id iv in the row layout to be a
            // MultiImageView.
            Glide.with(getContext()).clear((MultiImageView) helper.getView(R.id.iv));
            helper.setImageResource(R.id.iv, R.mipmap.no_pic);
        } else {
            // The no_pic image shows while the picture loads and again if the load fails, and
            // DiskCacheStrategy.ALL keeps both the source data and the resized result on disk.
            Glide.with(getContext())
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.no_pic)
                    .error(R.mipmap.no_pic)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((MultiImageView) helper.getView(R.id.iv));
        }
    }
}
