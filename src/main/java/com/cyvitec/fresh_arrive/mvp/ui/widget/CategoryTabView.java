/*
 * Horizontally scrolling row of category tabs built from a list of CategoryItem. setTab rebuilds
 * one TabItemView per item inside a single LinearLayout and selects the last item flagged as
 * selected. setCurrentItem restyles every tab and posts a scroll that centres the chosen one. The
 * listener hears about a click twice: at once with isClick true, then after the posted scroll with
 * isClick false. setTab must run with a non-null list before setCurrentItem or setCurrentItemById,
 * since both read tabs.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinaums.pppay.R;
import com.lonn.core.bean.CategoryItem;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabView extends HorizontalScrollView {

  /**
   * Index last accepted by setCurrentItem; it reads 0 until then.
   */
  private int selectedIndex;

  LinearLayout tabContainer;
  List<TabItemView> tabViews = new ArrayList<>();
  List<CategoryItem> tabs;
  /**
   * Scroll posted by scrollToTab that has not run yet; it is kept so a newer selection can cancel
   * it.
   */
  private Runnable pendingScroll;
  private OnTabSelectListener onTabSelectListener;

  public CategoryTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    tabContainer = new LinearLayout(context);
    addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  private void addTab(final int index, CategoryItem tabItem) {
    final TabItemView tabView = new TabItemView(getContext());
    tabView.index = index;
    tabView.item = tabItem;
    tabView.setFocusable(true);
    tabView.setOnClickListener(tabClickListener);
    tabView.setData(tabItem);

    LinearLayout.LayoutParams layoutParams;
    // Width grows with title length. "Fresh fruit" has 11 characters, so 11 * 20 = 220 dp, while a
    // two-character title gets 2 * 25 = 50 dp. A missing item or title gets 100 dp.
    if (tabItem != null && tabItem.getTitle() != null ) {
      if (tabItem.getTitle().length() > 2) {
        layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(tabContainer.getContext(), tabItem.getTitle().length() * 20), ViewGroup.LayoutParams.MATCH_PARENT);
      } else {
        layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(tabContainer.getContext(), tabItem.getTitle().length() * 25), ViewGroup.LayoutParams.MATCH_PARENT);
      }

    }else{
      layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(tabContainer.getContext(), 100), ViewGroup.LayoutParams.MATCH_PARENT);
    }
    //margin
    layoutParams.setMargins(8,0,8,0);
    // setMargins takes pixels, so the 8 on each side is not scaled like the dp widths. The view
    // and the list entry are added together so their indices match.
    tabContainer.addView(tabView, layoutParams);
    tabViews.add(tabView);
  }

  private final OnClickListener tabClickListener = new OnClickListener() {
    @Override public void onClick(View v) {
      TabItemView clickedTab = (TabItemView) v;

      setCurrentItem(clickedTab.getIndex());

      if (onTabSelectListener != null) {
        onTabSelectListener.onTabSelected(clickedTab, clickedTab.getIndex(), true);
      }
    }
  };

  private void scrollToTab(int tabIndex) {
    final View tabView = tabContainer.getChildAt(tabIndex);
    // Cancelling the earlier runnable means several quick selections scroll only to the last one.
    if (pendingScroll != null) {
      removeCallbacks(pendingScroll);
    }
    pendingScroll = new Runnable() {
      @Override public void run() {
        // Centres the tab. With tab left 1000, view width 1080 and tab width 200, the result is
        // 1000 - (1080 - 200) / 2 = 560.
        final int scrollPixels = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
        smoothScrollTo(scrollPixels, 0);
        pendingScroll = null;
        if (onTabSelectListener != null) {
          onTabSelectListener.onTabSelected((TabItemView) tabView, tabIndex, false);
        }
      }
    };
    post(pendingScroll);

  }

  public void clearTabs() {
    // After this call, setCurrentItem and setCurrentItemById need a new setTab first, because tabs
    // is null.
    tabs = null;
    tabContainer.removeAllViews();
    tabViews.clear();
  }

  /**
   * Get current tab position.
   *
   * @return tab position
   */
  public int getSelectedTabIndex() {
    return selectedIndex;
  }

  /**
   * Set current item by position
   *
   * @param index tab position
   */
  public void setCurrentItem(int index) {
    // A negative index, such as the -1 from an unmatched id, returns without changing the
    // selection.
    if (index < 0 || index > tabs.size()) {
      return;
    }

    selectedIndex = index;
    final int tabCount = tabContainer.getChildCount();
    // Every tab is restyled, and only the tab at index triggers scrollToTab.
    for (int i = 0; i < tabCount; i++) {
      final TabItemView tabView = (TabItemView) tabContainer.getChildAt(i);
      final boolean isSelected = (i == index);
      tabView.setSelected(isSelected);
      if (isSelected) {
        scrollToTab(index);
      }
    }
  }

  /**
   *
   * 根据ID 选择现在的item
   *
   * @param id 标签项的ID
   */
  public void setCurrentItemById(String id) {
    // id must be non-null because equals is called on it. The first matching item wins.
    int selectedIndex = -1;
    for (int i = 0; i < tabs.size(); i++) {
      if (id.equals(tabs.get(i).getId())) {
        selectedIndex = i;
        break;
      }
    }
    setCurrentItem(selectedIndex);
  }

  public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
    this.onTabSelectListener = onTabSelectListener;
  }

  public void setTab(List<CategoryItem> topicTags) {
    this.tabs = topicTags;
    tabContainer.removeAllViews();
    tabViews.clear();

    if (tabs == null) {
      return;
    }

    // Later flagged items overwrite earlier ones, so the last flagged item is chosen; with none
    // flagged, tab 0 is chosen. An empty list still sets index 0 but styles no tabs.
    int selectedIndex = 0;
    for (int i = 0, size = tabs.size(); i < size; i++) {
      final CategoryItem tab = tabs.get(i);
      addTab(i, tab);
      if (tabs.get(i).isSelected()) {
          selectedIndex = i;
      }
    }
    setCurrentItem(selectedIndex);

    requestLayout();
  }

  public interface OnTabSelectListener {
    void onTabSelected(TabItemView v, int position, boolean isClick);
  }

  public class TabItemView extends LinearLayout {

    private int index;
    private CategoryItem item;
    private TextView titleView;

    public TabItemView(Context context) {
      super(context);
      initView(context);
    }

    private void initView(Context context) {
      View view = LinearLayout.inflate(getContext(), R.layout.layout_tab_item, this);
      findTitleView(view.getRootView());
    }

    private void findTitleView(View rootView) {
      this.titleView = (TextView) rootView.findViewById(R.id.tv_tab_item_title);
    }

    public int getIndex() {
      return index;
    }

    public CategoryItem getItem() {
      return item;
    }

    public void setData(CategoryItem tabItem) {
      if (tabItem == null) return;
      titleView.setText(tabItem.getTitle());

    }

    /**
     * The base method is not called, so the view's own selected state stays unchanged; only the
     * title's colour and weight change.
     */
    @Override public void setSelected(boolean selected) {
      if (selected) {
        titleView.setTextColor(ResourceUtils.getColor(getContext(), R.color.design_default_color_primary));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
      } else {
        titleView.setTextColor(ResourceUtils.getColor(getContext(), R.color.black));
        titleView.setTypeface(Typeface.DEFAULT);
      }
    }
  }
}
