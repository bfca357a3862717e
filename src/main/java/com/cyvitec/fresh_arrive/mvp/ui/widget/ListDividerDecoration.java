/*
 * Adds spacing around each item of a RecyclerView that uses a LinearLayoutManager, and draws a
 * divider drawable between neighbouring items. The height, width and drawable it uses come from
 * ItemDividerBase. getItemOffsets reserves the gaps, and onDraw paints the drawable into the gap
 * after each attached child except the last. Both methods branch on the layout manager's
 * orientation and cast the manager to LinearLayoutManager, so any other manager type fails with a
 * ClassCastException.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends ItemDividerBase
{
    public ListDividerDecoration(int resource, int left, int right)
    {
        super(resource, left, right);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL)
        {
            // the last item also gets a trailing offset
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == layoutManager.getItemCount() - 1) {
                outRect.bottom = this.height;
            }
            outRect.top = this.height;
            outRect.right = outRect.left = this.width;
        } else
        {
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition == layoutManager.getItemCount() - 1) {
                outRect.right = this.width;
            }
            outRect.top = outRect.bottom = this.height;
            outRect.left = this.width;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        // Nothing is drawn when there is no drawable or no laid-out children.
        if ((this.drawable == null) || (layoutManager.getChildCount() == 0)) {
            return;
        }
        int childCount = parent.getChildCount();

        int orientation = layoutManager.getOrientation();
        if (orientation == LinearLayoutManager.VERTICAL)
        {
            // Stops one short of the last attached child, so no divider follows it.
            for (int i = 0; i < childCount - 1; i++)
            {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

                // The int expression is divided before it is widened to float. With only this
                // decoration, the top decoration equals height, so d is (height + 1 - height) / 2
                // = 0 and the divider spans from the child's bottom to bottom + height, e.g. 2 px
                // for a height of 2.
                float d = (layoutManager.getTopDecorationHeight(child) + 1 - this.height) / 2;
                int left = layoutManager.getLeftDecorationWidth(child);
                // The right edge mirrors the left decoration width, measured in from the parent's
                // width.
                int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                int top = (int)(child.getBottom() + d);
                int bottom = top + this.height;

                this.drawable.setBounds(left, top, right, bottom);
                this.drawable.draw(c);
            }
        } else
        {
            for (int i = 0; i < childCount - 1; i++)
            {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();

                // Same offset rule for horizontal lists, using the left decoration width and
                // placing the divider just after the child's right edge.
                float d = (layoutManager.getLeftDecorationWidth(child) + 1 - this.width) / 2;
                int left = (int)(child.getRight() + d);
                int right = left + this.width;
                int top = layoutManager.getTopDecorationHeight(child);
                int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);

                this.drawable.setBounds(left, top, right, bottom);
                this.drawable.draw(c);
            }
        }
    }
}
