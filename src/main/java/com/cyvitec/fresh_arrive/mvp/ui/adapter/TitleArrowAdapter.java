/*
 * Lists titles in rows, each with an arrow icon that shows only when its TitleMsg item has one.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.TitleMsg;

import java.util.List;

public class TitleArrowAdapter extends BaseQuickAdapter<TitleMsg, BaseViewHolder> {
    private Context context;

    public TitleArrowAdapter(Context context, List<TitleMsg> data) {
        super(R.layout.title_arrow_wis_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleMsg item) {
        helper.setText(R.id.tv_name, item.getTitle());

        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        // INVISIBLE keeps the arrow's space, so titles line up whether or not a row has an arrow.
        if (item.isHasArrow()) {
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            iv_arrow.setVisibility(View.INVISIBLE);
        }
    }
}
