package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view showing an amount of money after the yuan sign.
 */
public class MoneyTextView extends TextView {
    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(String amount) {
        // The amount is shown as passed, with no rounding or formatting.
        setText("¥" + amount);
    }
}
