/*
 * A GridLayoutManager that measures its own size from its items when the parent does not fix a
 * dimension exactly. onMeasure stores the State for measureChild, then for every item index has
 * measureChild fill childSize with a measured width and height that include margins. It adds one
 * child size per row or column.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    private int[] childSize = new int[2];
    RecyclerView.State state;

    /**
     * 计算每个Item的大小
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
                              int[] usedSize) {
        // Indices past the state's item count leave usedSize untouched, so the previous index's
        // size is counted again.
        if (position < state.getItemCount()) {
            try {
                // The view is fetched for position 0 and handed back with recycleView after
                // measuring, so the recycler can still use it. A failure is only printed and
                // leaves usedSize as it was.
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view
                            .getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(),
                            lp.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(),
                            lp.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    usedSize[0] = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                    usedSize[1] = view.getMeasuredHeight() + lp.bottomMargin + lp.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // measureChild reads this field, so it must be set before the loop.
        this.state = state;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize);
            if (this.getOrientation() == RecyclerView.HORIZONTAL) { //水平方向
                // One size is added per span-count items. In the vertical case, 5 items with 2
                // spans and 100-px children start rows at indices 0, 2 and 4, giving height 300,
                // and the width is that of the first child. The horizontal case swaps the roles.
                if (i % span == 0) {
                    width = width + childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {//垂直方向
                if (i % span == 0) {
                    height = height + childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        //宽高设置进去
        widthSize = widthMode == View.MeasureSpec.EXACTLY ? widthSize : width;
        // EXACTLY keeps the parent's size. AT_MOST and UNSPECIFIED both take the summed content
        // size, even when that exceeds an AT_MOST limit.
        heightSize = heightMode == View.MeasureSpec.EXACTLY ? heightSize : height;
        setMeasuredDimension(widthSize, heightSize);
    }

    protected FullyGridLayoutManager() {
        super(null, 0);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
