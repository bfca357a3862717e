/*
 * Adds a gap after every item but the last and paints the set drawable into that gap.
 * getItemOffsets reserves the gap, sized by the drawable's intrinsic height or width, and onDraw
 * fills the same rectangle under or beside each attached child, so the two must agree on that
 * size. Until setDrawable is called, nothing is reserved or drawn.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the drawable under each row (VERTICAL) or right of each column (HORIZONTAL), except after
 * the last item.
 */
public class NoLastLineItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable drawable;

    public NoLastLineItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Compares the child's adapter position with the adapter's last index, so only the final data
     * item is skipped, not the last child that happens to be visible.
     */
    private boolean isLast(View view, RecyclerView parent) {
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null || isLast(view, parent)) {
            return;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Fills the reserved strip. For a child ending at y 200 with a 2 px drawable, the
                // bounds run from 200 to 202 across the child's width.
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + drawable.getIntrinsicHeight());
            } else {
                drawable.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + drawable.getIntrinsicWidth(), child.getBottom());
            }
            drawable.draw(c);
        }
    }
}
