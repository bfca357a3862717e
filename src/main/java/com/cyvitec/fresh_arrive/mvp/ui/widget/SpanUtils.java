/*
 * Helper.format returns the text as a span with a colour over each number match, looking the
 * colour up once from a resource id.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanUtils {
    public static class Helper {
        /**
         * The text with each number in it (digits with an optional decimal part) in the colour.
         */
        public static CharSequence format(Context context, String text, int colorRes) {
            SpannableString span = new SpannableString(text);
            int color = ContextCompat.getColor(context, colorRes);
            // In "3 items, 12.50 total" the spans cover "3" and "12.50". In "5." only "5" is
            // coloured, since the decimal part needs a digit after the dot.
            Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(text);
            while (matcher.find()) {
                span.setSpan(new ForegroundColorSpan(color), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return span;
        }
    }
}
