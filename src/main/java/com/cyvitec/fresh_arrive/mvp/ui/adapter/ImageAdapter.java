/*
 * Shows a list of long pictures, each sized to the full screen width with a height that keeps the
 * picture's width-to-height ratio, and loaded at low Glide priority.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.ImageInfo;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {
    private Context context;
    public ImageAdapter(Context context, List<ImageInfo> list) {
        super(R.layout.item_image, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView ivPhotoCom = helper.getView(R.id.iv_photo);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        ivPhotoCom.getLayoutParams().width = screenWidth;
        // The height is the width divided by the ratio of picture width to picture height. For
        // example, a 1500 by 750 picture has ratio 2, so on a 1080 px screen it gets a height of
        // 540 px.
        ivPhotoCom.getLayoutParams().height = (int) (screenWidth / (item.getLongPicWidth()/item.getLongPicHeight()));
        // Low priority lets other Glide requests run ahead of these large images.
        GlideImageHelper.loadImageWithPriority(context, ivPhotoCom, item.getLongPicUrl(), Priority.LOW);
    }
}
