/*
 * Turns the Builder values into pixel sizes once, then uses them in two passes per layout.
 * getItemOffsets reserves room after each item, and onDraw paints rectangles of the same size into
 * that room. Orientation is read as bit flags: bit 1 for the line below and bit 2 for the line on
 * the right.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured divider between items. Orientation 1 puts a line under each row, 2 a gap right of each
 * column, 3 both; nothing follows the last item. Size and margin are in dp, the margin insets
 * each line at both ends.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final int margin;
    private final Paint paint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        float density = builder.context.getResources().getDisplayMetrics().density;
        orientation = builder.orientation;
        // Converts dp to pixels and never goes below 1 px. For example, 0.3 dp at density 2 gives
        // round(0.6) = 1, and 0 dp also gives 1.
        size = Math.max(1, Math.round(builder.size * density));
        // A margin of 8 dp at density 3 becomes 24 px.
        margin = Math.round(builder.margin * density);
        paint.setColor(builder.color);
    }

    private boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        // Bit 2 adds size to the right and bit 1 to the bottom. With orientation 3 both are
        // reserved; with 0 neither is.
        outRect.set(0, 0, (orientation & 2) != 0 ? size : 0, (orientation & 1) != 0 ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips only the child that holds the adapter's last position.
            if (isLast(child, parent)) {
                continue;
            }
            if ((orientation & 1) != 0) {
                c.drawRect(child.getLeft() + margin, child.getBottom(), child.getRight() - margin,
                        child.getBottom() + size, paint);
            }
            if ((orientation & 2) != 0) {
                c.drawRect(child.getRight(), child.getTop() + margin, child.getRight() + size,
                        child.getBottom() - margin, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults are one line below each item, 1 dp thick. The colour stays 0, a fully
         * transparent ARGB value, until setColor is called.
         */
        private int orientation = 1;
        private int color;
        private float size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
