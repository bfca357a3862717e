package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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


}
