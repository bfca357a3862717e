/*
 * Gives each grid item spacing on its sides and bottom. Top spacing goes only on the first row,
 * and only when edges are included and there is no header. The column comes from the span index in
 * StaggeredGridLayoutManager or GridLayoutManager params: edge columns get half spacing on their
 * inner side and middle columns half on both sides. A single-column grid keeps full spacing on
 * both sides, and an optional header at adapter position 0 gets no offsets.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Describe：网格间隔
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount; //一行显示几个Item
    private int spacing; //边距
    private boolean includeEdge; //是否显示边距
    private boolean headerIncluded; //是否包含头部

    /**
     * Leaves headerIncluded false, so position 0 is treated as an ordinary grid item.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean headerIncluded) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerIncluded = headerIncluded;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 获取child在RecyclerView里面的position值
        if (headerIncluded && position == 0) { //如果包含头部，则跳过头部
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Top spacing applies only when there is no header, and only to adapter positions 0 to
        // spanCount - 1.
        if (position < spanCount && includeEdge && !headerIncluded) { //top edge
            outRect.top = spacing;
        }
        outRect.left = spacing;
        outRect.right = spacing;
        //网格布局
        if (spanCount != 1) {
            int spanIndex;
            // 瀑布布局
            if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Precondition: when spanCount isn't 1, the layout manager must be a
                // StaggeredGridLayoutManager or a GridLayoutManager, otherwise one of these casts
                // throws.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                spanIndex = params.getSpanIndex();
            } else {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                spanIndex = params.getSpanIndex();
            }
            // lastSpan counts the columns from this one to the right edge. With spanCount 3 and
            // spacing 20: span index 0 gives 3 (left 20, right 10), index 1 gives 2 (left 10,
            // right 10), and index 2 gives 1 (left 10, right 20).
            int lastSpan = spanCount - spanIndex;
            if (lastSpan == spanCount) { // left column
                outRect.right = spacing / 2;
            } else if (lastSpan == 1) { // right column
                outRect.left = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
        // Every non-header item gets the full bottom spacing, so rows are separated by that single
        // value.
        outRect.bottom = spacing;
    }
}
