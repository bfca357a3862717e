package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the screens that wrap their adapter in a WrapRecyclerAdapter for header and footer
 * rows.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * Only passes context and attributes on to RecyclerView.
     */
    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
