/*
 * Horizontal scrolling strip of tabs, one per SelectItem, each a quarter of the screen wide.
 * setTabs rebuilds the strip and selects the last item marked selected, or item 0 if none is.
 * setCurrentItem, also reached by a click, restyles every tab and posts a smooth scroll that
 * centres the chosen one. updateTabAlpha, driven by an outside scroll state, writes alpha and
 * vertical offset into the items and the tab views, but the call right after setCurrentItem is
 * skipped through suppressScrollUpdate. The SelectItem objects are shared with each TabView, whose
 * setSelected writes the selection back into its item.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeTab;
import com.cyvitec.fresh_arrive.mvp.model.entity.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class HomeTabView extends HorizontalScrollView {

    /**
     * The scroll view's only child; its width grows with the tabs so it can be wider than the
     * screen and scroll.
     */
    LinearLayout tabContainer;
    private int selectedIndex;
    /**
     * Raised by setCurrentItem and cleared by the next updateTabAlpha, which then returns without
     * changing anything, so it absorbs exactly one update.
     */
    private boolean suppressScrollUpdate;
    /**
     * The scroll that scrollToTab has posted but not yet run; kept so a newer selection can cancel
     * it.
     */
    private Runnable pendingScroll;

    private OnTabSelectListener tabSelectListener;
    List<TabView> tabViews = new ArrayList<>();
    List<SelectItem> items;

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        addView(tabContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void scrollToTab(int position) {
        final View tab = tabContainer.getChildAt(position);
        // Cancels an earlier pending scroll so only the latest selection moves the strip.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        post(pendingScroll = new Runnable() {
            @Override
            public void run() {
                // Centres the tab: a 270-wide tab at left 540 in a 1080-wide view scrolls to 540 -
                // (1080 - 270) / 2 = 135. smoothScrollTo clamps a negative value for the first tab
                // to 0.
                final int scrollPos = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        });
    }

    /**
     * Sets the position and item directly on the inner class fields before setData fills the
     * texts.
     */
    private TabView createTabView(int position, SelectItem item) {
        TabView tabView = new TabView(getContext());
        tabView.index = position;
        tabView.item = item;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setData(item);
        return tabView;
    }

    //tab点击监听器
    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only TabViews get this listener, in createTabView; selection is applied before the
            // listener is told, so getSelectedTabIndex already returns the new index.
            TabView tabView = (TabView) v;
            setCurrentItem(tabView.getIndex());
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelected(tabView, tabView.getIndex());
            }
        }
    };

    public void setTabs(List<SelectItem> items) {
        // Kept by reference: updateTabAlpha and TabView write alpha, offset and selection back
        // into these SelectItem objects.
        this.items = items;
        tabContainer.removeAllViews();
        tabViews.clear();
        int count = items.size();
        final int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int curentIndex = 0;
        // One params object shared by all tabs, a quarter of the screen wide; for example, 270 px
        // on a 1080 px screen, so four tabs fill the width and further tabs scroll.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);

        for (int i = 0; i < count; i++) {
            TabView tabView = createTabView(i, items.get(i));
            tabContainer.addView(tabView, params);
            tabViews.add(tabView);
            if (items.get(i).isSelected()) {
                curentIndex = i;
            }
        }
        // This also raises suppressScrollUpdate, so the first updateTabAlpha call after setTabs is
        // skipped.
        setCurrentItem(curentIndex);
        requestLayout();
    }

    public boolean isTabTransparent() {
        // Reads only item 0, because updateTabAlpha writes the same alpha into each item it
        // reaches; it needs a non-empty list from setTabs.
        return items.get(0).getAlpha() == 0;
    }

    /**
     * state selects a stop condition: 1 and 3 stop at fully transparent and 2 at fully opaque. The
     * return inside the loop ends the whole update, so once item 0 has reached that end, no tab
     * changes.
     */
    public void updateTabAlpha(int state, float alpha, int verticalOffset) {
        if (suppressScrollUpdate) {
            suppressScrollUpdate = false;
            return;
        }
        int childCount = tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TabView tabView = (TabView) tabContainer.getChildAt(i);
            // Relies on container children and items sharing the same index, as setTabs builds
            // them.
            SelectItem item = items.get(i);
            //状态1：已完全透明时不再处理
            if (1 == state && item.getAlpha() == 0.0f) {
                return;
            }
            //状态2：已完全不透明时不再处理
            if (2 == state && item.getAlpha() == 1.0f) {
                return;
            }
            //状态3：已完全透明时不再处理
            if (3 == state && item.getAlpha() == 0.0f) {
                return;
            }
            item.setAlpha(alpha);
            item.setVerticalOffse(verticalOffset);

            // Only the selected tab shows the indicator and has its content container sized to the
            // offset; for example, 40 gives a height of 40 and -10 gives 0.
            if (tabView.getItem().isSelected() || item.isSelected()) {
                //激活状态
                tabView.findViewById(R.id.selected_indicator).setAlpha(alpha);
                //显示高度
                //直接替换布局参数 应用尺寸变化
                ViewGroup contentContainer = tabView.findViewById(R.id.rl_content_container);
                ViewGroup.LayoutParams containerParams = contentContainer.getLayoutParams();
                containerParams.height = Math.max(0, verticalOffset); // 确保非负值
                contentContainer.setLayoutParams(containerParams);
            } else {
                //非激活状态
                tabView.findViewById(R.id.selected_indicator).setAlpha(0f);
            }
            // The subtitle fades against the indicator (alpha 0.3 gives 0.7), and title and
            // subtitle move down by half the offset using integer division, so 41 gives 20.
            tabView.findViewById(R.id.tv_subtitle).setAlpha(1.0f - alpha);
            tabView.findViewById(R.id.tv_subtitle).setTranslationY(verticalOffset / 2);
            tabView.findViewById(R.id.tv_title).setTranslationY(verticalOffset / 2);
        }
    }

    public int getSelectedTabIndex() {
        return selectedIndex;
    }

    public void setCurrentItem(int index) {
        // Raised even when the index is rejected below; a rejected index such as -1 from
        // setCurrentItemById leaves the selection and scroll unchanged.
        suppressScrollUpdate = true;
        if (index < 0 || index > items.size()) {
            return;
        }
        selectedIndex = index;
        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final TabView child = (TabView) tabContainer.getChildAt(i);
            final boolean isSelected = (i == index);
            // Each tab is restyled, and its SelectItem's selected flag is overwritten through
            // TabView.setSelected.
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(index);
            }
        }
    }

    public void setCurrentItemById(String id) {
        // Stays -1 when no item's id matches, which setCurrentItem then rejects.
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            SelectItem item = items.get(i);
            if (id.equals(item.getId())) {
                index = i;
                break;
            }
        }
        setCurrentItem(index);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    // 自定义TabView
    public class TabView extends LinearLayout {
        private int index;
        private SelectItem item;
        private TextView titleText;
        private TextView subtitleText;
        private View indicator;
        private ViewGroup contentContainer;

        public TabView(Context context) {
            super(context);
            initView(context);
        }

        private void initView(Context context) {
            inflate(getContext(), R.layout.item_header_tab, this);
            // The view is not attached yet, so getRootView() resolves to this TabView and the ids
            // are found in the just-inflated layout.
            bindViews(getRootView());
        }

        private void bindViews(View rootView) {
            titleText = rootView.findViewById(R.id.tv_title);
            subtitleText = rootView.findViewById(R.id.tv_subtitle);
            indicator = rootView.findViewById(R.id.selected_indicator);
            contentContainer = rootView.findViewById(R.id.rl_content_container);
        }

        public int getIndex() {
            return index;
        }

        public SelectItem getItem() {
            return item;
        }

        public void setData(SelectItem item) {
            // Does nothing for a null item or one without an object; otherwise the object must be
            // a HomeTab. One fixed subtitle value is shown with a different fixed label.
            if (null != item && null != item.getObject()) {
                HomeTab tab = (HomeTab) item.getObject();
                titleText.setText(tab.getTitle());
                if ("全部推荐".equals(tab.getSubTitle())) {
                    subtitleText.setText("精选商品");
                } else {
                    subtitleText.setText(tab.getSubTitle());
                }
            }
        }


        @Override
        public void setSelected(boolean isSelected) {

            // Writes the selection into the SelectItem first, so updateTabAlpha's isSelected
            // checks see it.
            item.setSelected(isSelected);
            if (isSelected) {
                titleText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                subtitleText.setTextColor(getContext().getResources().getColor(R.color.white));
                subtitleText.setBackgroundResource(R.drawable.shape_home_tab_child_selected);
                // A selected tab takes the item's current alpha and offset so it matches the last
                // updateTabAlpha values; unselected tabs hide the indicator and collapse the
                // container.
                indicator.setAlpha(item.getAlpha());
                ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
                layoutParams.height = (int) Math.max(0, item.getVerticalOffse());
                contentContainer.setLayoutParams(layoutParams);
            } else {
                titleText.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                subtitleText.setTextColor(getContext().getResources().getColor(R.color.black_999999));
                subtitleText.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
                indicator.setAlpha(0f);
                ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
                layoutParams.height = 0;
                contentContainer.setLayoutParams(layoutParams);

            }


            // In both states the subtitle's alpha is the inverse of the item's alpha.
            subtitleText.setAlpha(1.0f - item.getAlpha());
        }
    }


    public interface OnTabSelectListener {
        void onTabSelected(TabView tabView, int position);
    }

}
