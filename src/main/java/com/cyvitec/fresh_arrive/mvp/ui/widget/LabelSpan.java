/*
 * Colours the background of a whole string so it can be used as an inline label.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Text shown as a label on a coloured background.
 */
public class LabelSpan {
    public static CharSequence create(Context context, String text, int colorRes) {
        SpannableString label = new SpannableString(text);
        // colorRes is a colour resource id resolved through the context. The exclusive flags keep
        // text inserted at either edge uncoloured.
        label.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, label.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return label;
    }
}
