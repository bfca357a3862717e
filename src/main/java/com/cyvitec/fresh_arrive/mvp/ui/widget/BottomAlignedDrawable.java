/*
 * Wraps another drawable and draws it shifted down so that its intrinsic bottom sits at half the
 * canvas height. Size queries pass straight through to the wrapped drawable.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 让图片底边与画布的垂直中线对齐
 **/
public class BottomAlignedDrawable extends Drawable {
    private final Drawable drawable;

    public BottomAlignedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        // Half the canvas height is the target line for the image's bottom edge.
        int height = canvas.getHeight() / 2;
        canvas.save();
        // The shift is half the canvas height minus the image height. For a 100px canvas and a
        // 30px image the shift is 20, so content drawn from y 0 to 30 ends at y 50.
        canvas.translate(0, (height - drawable.getIntrinsicHeight()));
        drawable.draw(canvas);
        // Restoring undoes the translate, so later drawing on the same canvas is not shifted.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {

        return 0;
    }

    @Override
    public int getIntrinsicHeight() {

        return drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {

        return drawable.getIntrinsicWidth();
    }
}
