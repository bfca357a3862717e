/*
 * Builds text that starts with an image: createPrefixedText lays a PrefixImageSpan over a leading
 * placeholder word, and the span draws its drawable centred on the vertical middle of the text.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class PrefixImageSpan extends ImageSpan {


    public PrefixImageSpan(Drawable b) {
        super(b);
    }

    /**
     * 重新定义文字y轴的位置
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable= getDrawable();
        Paint.FontMetricsInt fontMetricsInt= paint.getFontMetricsInt();
        // Same centring as OffsetImageSpan without the extra shift: y 100, ascent -40, descent 10
        // and height 30 give 85 - 15 = 70.
        int transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent)/2) - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }


    public static CharSequence createPrefixedText(Context context, String text, int asset) {

        Drawable d = context.getResources().getDrawable(asset);
        // Bounds are set to the intrinsic size because draw uses the bottom bound for its
        // half-height offset.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());


        // The three spaces after the placeholder word stay as a visible gap between the image and
        // the text; the span covers only the word's length.
        SpannableString ss = new SpannableString("tidai   " + text.toString());
        ImageSpan span = new PrefixImageSpan(d);
        ss.setSpan(span,  0, "tidai".length(), ImageSpan.ALIGN_BASELINE);
        return ss;
    }

}
