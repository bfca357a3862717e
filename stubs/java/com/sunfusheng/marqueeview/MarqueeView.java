// Stand-in for MarqueeView (com.sunfusheng:marqueeview): flips through the lines of a notice.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows each line of text on its own page and flips through them. */
    public void startWithText(String text) {
        // Lines are split only at newlines, while MarqueeView splits the text so that each piece
        // fits the view's width.
        stopFlipping();
        removeAllViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        for (String line : text.split("\n")) {
            TextView view = new TextView(getContext());
            view.setText(line);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
