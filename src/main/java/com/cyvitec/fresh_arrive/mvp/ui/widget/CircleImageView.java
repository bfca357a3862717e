package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Image view whose corners are rounded by the radius (in pixels) while rounding is on. The
 * padding stays outside the rounded picture.
 */
public class CircleImageView extends ImageView {
    private final Path path = new Path();
    private boolean circle;
    private int radius;

    public CircleImageView(Context context) {
        super(context);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without rounding on, the picture is drawn unclipped. A radius of 0 still clips to the
        // padded rectangle.
        if (circle) {
            path.reset();
            // The padding is left out. For a 100×100 view with padding 10, the picture spans
            // 10..90 on both axes.
            path.addRoundRect(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom()), radius, radius, Path.Direction.CW);
            // Clipped before super.onDraw, so the picture itself is cut.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
