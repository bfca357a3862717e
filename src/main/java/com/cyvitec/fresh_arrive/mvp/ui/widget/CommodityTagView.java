package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyvitec.fresh_arrive.mvp.model.entity.CommodityTag;

import java.util.ArrayList;
import java.util.List;

public class CommodityTagView extends LinearLayout {

    private LinearLayout.LayoutParams tagParams;
    private List<TextView> tagViews;

    public CommodityTagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Margins in LayoutParams are in pixels, so each tag gets 4 px above and below. The tag view
     * list starts empty.
     */
    private void init() {
        tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagParams.topMargin = 4;
        tagParams.bottomMargin = 4;

        tagViews = new ArrayList<>();
    }

    /**
     * Shows one TextView per tag, coloured with the tag's colour. isPromotion and isLimit are the
     * commodity's flags as the callers pass them; no tag of their own is drawn for them.
     */
    public void setTags(List<CommodityTag> tags, int isPromotion, int isLimit) {
        removeAllViews();
        tagViews.clear();
        if (tags == null) {
            return;
        }
        for (CommodityTag tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag.getTagName());
            if (!TextUtils.isEmpty(tag.getTagBgColor())) {
                tagView.setTextColor(Color.parseColor(tag.getTagBgColor()));
            }
            addView(tagView, tagParams);
            tagViews.add(tagView);
        }
    }

}
