// Stand-in for com.lonn.core's IndicatorViewPager (an unpublished helper library): a looping banner pager with a page indicator.
package com.lonn.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages loop: with n pages, pager positions run 0..n+1, the first page sits at position 1, position
 * 0 repeats the last page and n+1 the first; once a swipe settles on either end, the pager jumps to
 * the page it repeats. Listeners get the pager position, so page i is reported as i+1.
 */
public class IndicatorViewPager extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private OnPageSelectListener listener;
    private PagerAdapter pages;

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = pageCount();
                int current = pager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 0 && (current == 0 || current == count + 1)) {
                    pager.setCurrentItem(current == 0 ? count : 1, false);
                }
            }
        });
    }

    /** Style 1 shows "page/count" in the bottom corner; any other style shows no indicator. */
    public void setIndicatorStyle(int style) {
        indicator.setVisibility(style == 1 ? VISIBLE : GONE);
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(PagerAdapter adapter) {
        pages = adapter;
        pager.setAdapter(new Looping());
        if (pageCount() > 0) {
            pager.setCurrentItem(1, false);
        } else {
            select(0);
        }
    }

    private int pageCount() {
        return pages == null ? 0 : pages.getCount();
    }

    /** The page that a pager position shows. */
    private int page(int position) {
        return (position - 1 + pageCount()) % pageCount();
    }

    private void select(int position) {
        int count = pageCount();
        indicator.setText(count == 0 ? "" : (page(position) + 1) + "/" + count);
        if (listener != null && count > 0) {
            listener.onPageSelected(position);
        }
    }

    private class Looping extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount() == 0 ? 0 : pageCount() + 2;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return pages.instantiateItem(container, page(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.destroyItem(container, page(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return pages.isViewFromObject(view, object);
        }
    }

    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }
}
