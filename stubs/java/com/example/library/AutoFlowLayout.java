// Stand-in for AutoFlowLayout (LRH1993, package com.example.library): lays children out in wrapping rows and reports taps by position.
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoFlowLayout extends ViewGroup {

    private boolean lineCenter;
    private boolean singleLine;
    private boolean multiChecked;
    private OnItemClickListener listener;

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineCenter(boolean lineCenter) {
        this.lineCenter = lineCenter;
        requestLayout();
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public void setMultiChecked(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            if (!multiChecked) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(false);
                }
            }
            v.setSelected(!multiChecked || !v.isSelected());
            if (listener != null) {
                listener.onItemClick(indexOfChild(v), v);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                if (singleLine) {
                    break;
                }
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingLeft() - getPaddingRight();
        int start = 0, y = getPaddingTop();
        while (start < getChildCount()) {
            int end = start, width = 0, rowHeight = 0;
            while (end < getChildCount() && (end == start || width + getChildAt(end).getMeasuredWidth() <= max)) {
                width += getChildAt(end).getMeasuredWidth();
                rowHeight = Math.max(rowHeight, getChildAt(end).getMeasuredHeight());
                end++;
            }
            int x = getPaddingLeft() + (lineCenter ? Math.max(0, (max - width) / 2) : 0);
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
            if (singleLine) {
                for (int i = end; i < getChildCount(); i++) {
                    getChildAt(i).layout(0, 0, 0, 0);
                }
                break;
            }
            y += rowHeight;
            start = end;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
