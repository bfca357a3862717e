package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view of the commodity and complaint pictures.
 */
public class MultiImageView extends ImageView {
    /**
     * Only the XML constructor exists, so the view is made by inflation.
     */
    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
