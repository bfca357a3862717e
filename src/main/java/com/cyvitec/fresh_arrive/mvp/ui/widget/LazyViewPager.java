/*
 * Delays handing an adapter to ViewPager until the view is attached to a window. While detached,
 * setAdapter only stores the adapter, and onAttachedToWindow applies the stored one, including
 * again after each reattach.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {
    /**
     * Latest adapter passed to setAdapter, kept across detach and reattach.
     */
    PagerAdapter pendingAdapter;
    boolean attached;
    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 仅在已附加到窗口时设置适配器
    private void applyAdapter(){
        if (attached){
            super.setAdapter(pendingAdapter);
        }
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        applyAdapter();
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
    @Override
    public void setAdapter(PagerAdapter adapter) {
        pendingAdapter = adapter;
        applyAdapter();
    }
}
