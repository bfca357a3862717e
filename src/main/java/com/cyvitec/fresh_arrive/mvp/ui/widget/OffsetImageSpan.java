/*
 * ImageSpan built from a bitmap that draws its image centred on the vertical middle of the text
 * and then 3 px lower, rather than at ImageSpan's own alignment.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class OffsetImageSpan extends ImageSpan {

    public OffsetImageSpan(@NonNull Context context, @NonNull Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    /**
     * 重新定义文字y轴的位置
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable= getDrawable();
        Paint.FontMetricsInt fontMetricsInt= paint.getFontMetricsInt();
        // The text middle is y plus the mean of ascent and descent, minus half the drawable
        // height; e.g. y 100, ascent -40, descent 10 and height 30 give 85 - 15 = 70, drawn at 73
        // after the shift.
        int transY = ((y + y + fontMetricsInt.descent + fontMetricsInt.ascent)/2) - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY + 3);
        drawable.draw(canvas);
        canvas.restore();
    }
}
