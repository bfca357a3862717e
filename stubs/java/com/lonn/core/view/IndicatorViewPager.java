// Stand-in for com.lonn.core's IndicatorViewPager (an unpublished helper library): a banner pager with a page indicator.
package com.lonn.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private OnPageSelectListener listener;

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
                showIndicator();
                if (listener != null) {
                    listener.onPageSelected(position);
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
        pager.setAdapter(adapter);
        showIndicator();
    }

    private void showIndicator() {
        PagerAdapter adapter = pager.getAdapter();
        indicator.setText(adapter == null ? "" : (pager.getCurrentItem() + 1) + "/" + adapter.getCount());
    }

    public interface OnPageSelectListener {
        void onPageSelected(int position);
    }
}
