/*
 * When a ViewPager is attached, rebuilds one equal-width TextView tab per adapter page, colours
 * the current tab's text and paints a bottom underline plus an indicator bar under the current
 * tab. It registers itself as the pager's page listener, refreshes the tab colours and the bar on
 * each selection, and forwards all three page events to the single listener set through
 * setOnPageChangeListener. The styling setters redraw or restyle the tabs right away, so they can
 * be called before or after setViewPager.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one tab per page title, all of the same width, the selected one
 * underlined by the indicator. Tapping a tab selects its page; page events are passed on to the
 * listener set here.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener listener;
    private IndicatorMode indicatorMode = IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME;
    private int indicatorColor;
    private int indicatorHeight;
    private int underlineColor;
    private int textColor;
    private int textColorSelected;
    private int textSize;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the tab container stretch to this view's width, which the zero-width,
        // weight-1 tabs then split equally.
        setFillViewport(true);
        // A scroll view skips onDraw by default; this turns it on for the underline and the
        // indicator.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int dp2px(float dp) {
        // Truncates toward zero: 1.5 dp at density 2 gives 3 px, and 1.3 dp at density 1.5 gives 1
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Registers this view, so page changes reach updateTabs and then the forwarded listener.
        pager.addOnPageChangeListener(this);
        // Old tabs are removed first, so calling this again rebuilds the strip for the new pager.
        tabsContainer.removeAllViews();
        // The pager must already have an adapter, since its count and titles are read here.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Each tab keeps its own copy of the index for its click lambda.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        this.indicatorMode = indicatorMode;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabs();
    }

    public void setTextColorSelected(int textColorSelected) {
        this.textColorSelected = textColorSelected;
        updateTabs();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    private void updateTabs() {
        // Before a pager is attached, the first tab counts as selected.
        int selected = pager == null ? 0 : pager.getCurrentItem();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? textColorSelected : textColor);
            // A size of 0, the default, keeps each TextView's own text size.
            if (textSize > 0) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // A 1 px underline spans the whole tab container along the bottom edge.
        canvas.drawRect(0, height - 1, tabsContainer.getWidth(), height, paint);
        // The bar sits under the current page's tab and jumps there on selection; onPageScrolled
        // only forwards the event and does not move the bar.
        View tab = pager == null ? null : tabsContainer.getChildAt(pager.getCurrentItem());
        if (tab != null) {
            paint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }

    /**
     * MODE_NOWEIGHT_EXPAND_SAME: tabs share the strip's width equally.
     */
    public enum IndicatorMode {
        MODE_NOWEIGHT_EXPAND_SAME
    }
}
