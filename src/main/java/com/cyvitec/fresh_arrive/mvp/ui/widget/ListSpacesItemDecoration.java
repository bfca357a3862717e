/*
 * Gives every item the same left, right and bottom offsets and adds the top offset only to the
 * item at layout position 0, so the space between rows is the bottom value alone.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int right;
    private int top;
    private int bottom;

    public ListSpacesItemDecoration(int space) {
        this.left = space;
        this.right = space;
        this.top = space;
        this.bottom = space;
    }

    public ListSpacesItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = this.left;
        outRect.right = this.right;
        outRect.bottom = this.bottom;
        // 仅第一项设置顶部间距
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = this.top;
        } else {
            outRect.top = 0;
        }
    }
}
