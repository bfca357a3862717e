/*
 * Renders commodity tags as text items, coloured from each tag's colour string, with an optional
 * text size set through setTagTextSize before the list is bound.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;

import java.util.List;

public class StringTextAdapter extends BaseQuickAdapter<CommodityTag, BaseViewHolder> {
    private Context context;
    /**
     * Zero, the default, keeps the layout's text size; setTextSize with one argument reads the
     * value as sp.
     */
    private int textSize;

    public StringTextAdapter(Context context, List<CommodityTag> messages) {
        super(R.layout.string_text_item, messages);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityTag item) {
        TextView  tag_text = helper.getView(R.id.tv_title);
        tag_text.setText(""+item.getTagName());
        if (textSize>0){
            tag_text.setTextSize(textSize);
        }
        // Only a value that starts with "#" and is seven characters long, like "#RRGGBB", is
        // parsed and used as the text colour; any other value, including null, empty or
        // "#AARRGGBB", gets the fixed default.
        if (!CommonUtils.isEmpty(item.getTagBgColor())
                && item.getTagBgColor().startsWith("#") && item.getTagBgColor().length()==7){
            tag_text.setTextColor(Color.parseColor(item.getTagBgColor()));
        }else{
            tag_text.setTextColor(Color.parseColor("#B27C00"));
        }
    }

    public void setTagTextSize(int textSize) {
        this.textSize = textSize;
    }
}
