/*
 * Drives a two-level product category browser: a left list of first-level categories, a tab strip
 * of their second-level categories, and a commodity list inside a pull-to-refresh layout. The
 * presenter hands categories to showCategories, which picks the first- and second-level ids,
 * rebuilds the tabs and calls requestCommodities; the commodity response then comes back in
 * showSecondCategories. The category list and the selected ids are static, so they outlive a
 * fragment instance and can be preset from outside before the next load. Pull-down steps back one
 * second-level category; pull-up either pages the default category or steps forward, crossing
 * first-level boundaries. Delivery times, the promotional hint bar and a popup grid of tabs all
 * work off the same shared state.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.bean.CategoryItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.CategoryView;
import com.cyvitec.fresh_arrive.di.component.DaggerCategoryComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;
import com.cyvitec.fresh_arrive.mvp.presenter.CategoryPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CategoryCommodityAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CategoryTabAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CategoryTextAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CategoryTabView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DeliveryTimeDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MessageDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MyClassicsFooter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements CategoryView {
    /**
     * Set in onResume and cleared in onPause; showLoading only shows the loading dialog while it
     * is true.
     */
    private boolean isResumed;
    @BindView(R.id.time)
    TextView time;
    private DeliveryTimeDialog deliveryTimeDialog;
    /**
     * Rule text shown by the question-icon dialog. It is filled from the promotional category in
     * showCategories or by showTip.
     */
    private String categoryTips;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshFooter)
    MyClassicsFooter refreshFooter;
    /**
     * Shows the commodities of one second-level category. A page-1 response replaces its data and
     * later pages append (see showSecondCategories).
     */
    private CategoryCommodityAdapter commodityAdapter;

    /**
     * Left first-level list. It must exist before bindListeners attaches its click listener, which
     * is why initData calls initAdapters first.
     */
    private CategoryTextAdapter leftAdapter;
    private CategoryTabAdapter tabAdapter;
    @BindView(R.id.list_left)
    RecyclerView leftList;

    /**
     * Holds the first SecondCategory of the last non-empty commodity response; its name fills the
     * header title.
     */
    private SecondCategory currentSecondCategory;
    /**
     * Static, so the loaded categories survive fragment recreation; loadCategoriesIfStale
     * refetches only when the list is empty or the App timestamp is two minutes old. After
     * showCategories it refers to the list object the presenter passed in, so clear() empties that
     * same object.
     */
    private static List<CategoryBean> categoryList=new ArrayList<>();

    /**
     * Tab items of the current first-level category, rebuilt by loadSecondCategories. The same
     * list object is handed to the tab view and to the popup grid adapter.
     */
    private List<CategoryItem> tabItems=new ArrayList<>();
    @BindView(R.id.header_tv_title)
    TextView header_tv_title;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.rl_tab)
    RelativeLayout rl_tab;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.rl_header_tv_title)
    RelativeLayout rl_header_tv_title;
    @BindView(R.id.category_tab_view)
    CategoryTabView mTabView;
    @BindView(R.id.iv_open)
    ImageView iv_open;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ic_question)
    ImageView icQuestion;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Recreated each time showCategoryPopup runs; tabItemClickListener dismisses it before
     * switching tabs.
     */
    private PopupWindow categoryPopup;


    /**
     * Id of the promotional first-level category: it routes commodity requests to loadThTips and
     * turns on the hint bar.
     */
    private String specialCategoryId = "-2";
    /**
     * Only this first-level category pages on pull-up; in every other category, pull-up moves on
     * to the next category instead.
     */
    private String defaultCategoryId = "-1";

    /**
     * Current selection. It is static so presetCategoryIds can set it before the fragment loads;
     * both ids start null, and null matches no category in showCategories.
     */
    private static String firstCategoryId,secondCategoryId;

    /**
     * All four header icons go through onNoDoubleClick, which dispatches on the view id.
     */
    private View.OnClickListener onClickListener = v -> onNoDoubleClick(v);
    private CategoryTabView.OnTabSelectListener tabSelectListener=new CategoryTabView.OnTabSelectListener() {
        @Override
        public void onTabSelected(CategoryTabView.TabItemView tabItem, int currentIndex, boolean isClick) {
            // Tabs without an item are ignored. selectSecondCategory skips the id that is already
            // selected, so choosing the current tab again sends no request.
            CategoryItem item = tabItem.getItem();
            if(item == null) return;
            selectSecondCategory(item.getId());
        }
    };

    /**
     * Undoes what showCategoryPopup applied when it opened: the arrow points down again and the
     * commodity list goes from 0.7 back to full opacity.
     */
    private PopupWindow.OnDismissListener popupDismissListener=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iv_open.setImageResource(R.drawable.arrows_grey_down);
            setViewAlpha(recyclerView,1f);
        }
    };

    /**
     * Used by the popup grid. The popup is dismissed first, which restores the dimming, then the
     * tapped tab is selected just like one in the tab strip.
     */
    private OnItemClickListener tabItemClickListener=new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            if (categoryPopup!=null){
                categoryPopup.dismiss();
            }
            CategoryItem item = (CategoryItem) adapter.getItem(position);
            if (item==null) return;
            selectSecondCategory(item.getId());
        }
    };

    /**
     * Page to request next. Every category switch resets it to 1; only pull-up in the default
     * category increments it.
     */
    private int pageNo=1;
    /**
     * With 100 items per page, a non-default category is fetched in a single request.
     */
    private int pageSize=100;
    /**
     * Copied from the last response's hasNextPage and read by the pull-up listener and the footer
     * texts.
     */
    private boolean hasMorePages = true;

    /**
     * Must run after initAdapters, because leftAdapter is dereferenced here.
     */
    private void bindListeners(){
        ivSearch.setOnClickListener(onClickListener);
        time.setOnClickListener(onClickListener);
        icQuestion.setOnClickListener(onClickListener);
        iv_open.setOnClickListener(onClickListener);
        mTabView.setOnTabSelectListener(tabSelectListener);

        leftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // isClick true makes selectCategory also stop any running pull animation.
                selectCategory(position, true);
            }
        });
        // SmartRefreshLayout 监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both indexes default to 0, so if firstCategoryId is not found, the check below
                // treats the position as the very first tab and just ends the refresh. The lookup
                // compares getXdaCategoryId and searches the tabs from last to first; if the
                // second id is not found, tabPos also stays 0.
                int categoryIndex = 0;
                int tabPos = 0;
                // 找到当前二级分类所在的一级分类和二级位置
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getXdaCategoryId().equals(firstCategoryId)) {
                        categoryIndex = i;
                        List<CategoryBean> secondList = categoryList.get(i).getXdaSecondCategoryList();
                        for (int j = secondList.size() - 1; j >= 0; j--) {
                            if (secondCategoryId.equals(secondList.get(j).getXdaCategoryIdStr())) {
                                tabPos = j;
                                break;
                            }
                        }
                        break;
                    }
                }

                // 检查是否在第一个一级分类的第一个二级分类
                if (categoryIndex == 0 && tabPos == 0) {
                    refreshLayout.finishRefresh();
                    return;
                }

                // Example with categories A (2 tabs) and B (3 tabs): at B tab 2 the target is B
                // tab 1. At B tab 0 the target is A tab 0, which is the first tab of the previous
                // category, not its last.
                int targetCategoryIndex;
                int targetTabIndex;

                // Crossing into the previous first-level category rebuilds the tab strip through
                // loadSecondCategories; inside the same category only the selected tab moves.
                if (tabPos == 0) {
                    // 当前是某一级分类的第一个二级分类，加载前一个一级分类
                    targetCategoryIndex = categoryIndex - 1;
                    targetTabIndex = 0;
                    loadSecondCategories(targetCategoryIndex, targetTabIndex);
                } else {
                    // 在当前一级分类内，向前移动二级分类
                    targetCategoryIndex = categoryIndex;
                    targetTabIndex = tabPos - 1;
                    mTabView.setCurrentItem(targetTabIndex);
                }

                // 更新 ID
                setCategoryIds(categoryList.get(targetCategoryIndex).getXdaCategoryId(),
                        categoryList.get(targetCategoryIndex).getXdaSecondCategoryList().get(targetTabIndex).getXdaCategoryIdStr());

                // 更新 UI 状态
                leftAdapter.setSelectedPosition(targetCategoryIndex);
                // loadType 2 marks a pull-down. showSecondCategories ends the refresh animation
                // when the response arrives.
                pageNo = 1;
                requestCommodities(2);
                updateHintVisibility(targetCategoryIndex);
            }
        });

        // Pull-up either fetches the next page or moves one second-level category forward. In both
        // cases showSecondCategories finishes the load-more animation, except at the very end,
        // where it is finished here directly.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 首先检查是否有更多页面可以加载
                if (hasMorePages && defaultCategoryId.equals(firstCategoryId)) {
                    // Only the default category ("-1") pages. This request appends to the current
                    // list, because showSecondCategories appends whenever currentPage is not 1.
                    pageNo++;
                    requestCommodities(1);
                    return;
                }
                // From here on, the request targets another category, so paging restarts at page
                // 1.
                pageNo=1;
                int currentCategoryIndex = 0;
                int secondCateIndex = 0;
                int size=0;
                for(int i=0;i<categoryList.size();i++){
                    if(categoryList.get(i).getXdaCategoryId().equals(firstCategoryId)){
                        currentCategoryIndex=i;
                        List<CategoryBean> list= categoryList.get(i).getXdaSecondCategoryList();
                        size=list.size();
                        for(int j=0;j<list.size();j++){
                            if(secondCategoryId.equals(list.get(j).getXdaCategoryIdStr())){
                                secondCateIndex=j;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Last tab of the last first-level category: nothing follows, so the gesture is
                // simply ended.
                if((currentCategoryIndex==categoryList.size()-1) && (secondCateIndex==size-1)){
                    refreshLayout.finishLoadMore();
                }else{
                    // Example with categories A (2 tabs) and B (3 tabs): at A tab 1 (index 1 =
                    // size-1) the target is B tab 0; at A tab 0 the target is A tab 1.
                    if (secondCateIndex >= size-1) {
                        // 加载下一个一级分类
                        currentCategoryIndex += 1;
                        secondCateIndex = 0; // 每次都加载下一个一级分类的第一个二级分类
                        loadSecondCategories(currentCategoryIndex, secondCateIndex);
                    } else {
                        // 继续加载当前一级分类的下一个二级分类
                        secondCateIndex += 1;
                        mTabView.setCurrentItem(secondCateIndex);
                    }
                    // The ids are written before the request below, so it carries the new
                    // category. The left-list selection and the hint bar then follow the target
                    // first-level index.
                    setCategoryIds(categoryList.get(currentCategoryIndex).getXdaCategoryId(),
                            categoryList.get(currentCategoryIndex).getXdaSecondCategoryList().get(secondCateIndex).getXdaCategoryIdStr());
                    leftAdapter.setSelectedPosition(currentCategoryIndex);
                    requestCommodities(1);
                    updateHintVisibility(currentCategoryIndex);
                }
            }
        });

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter; until it has run, refreshDeliveryTime returns early.
        DaggerCategoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_category, viewGroup, false);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Example: last load at time t. At t+119999 ms the cached list is kept unless it is empty; at
     * t+120000 ms categories are refetched. A timestamp of 0 skips the age check, so only an empty
     * list triggers a request.
     */
    private void loadCategoriesIfStale(){
        long currentTimestamp=System.currentTimeMillis();
        if(App.getInstance().getTimestamp()!=0 && (currentTimestamp-120000>=App.getInstance().getTimestamp())){
            mPresenter.loadCategories();
        }else{
            if(categoryList==null || categoryList.size()==0){
                mPresenter.loadCategories();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The label is built from App's delivery-time values; showDeliveryTimes and
        // onRefreshDeliveryTime rebuild it the same way.
        time.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
        time.requestLayout();
        initAdapters();
        bindListeners();
    }

    private void initAdapters(){
        // Pull gestures stay off until showSecondCategories enables them after the first non-empty
        // commodity response.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rl_header_tv_title.setVisibility(View.INVISIBLE);

        // Both adapters start empty; showCategories and showSecondCategories supply their data
        // later.
        commodityAdapter = new CategoryCommodityAdapter(this,null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commodityAdapter);

        leftAdapter=new CategoryTextAdapter(null);
        leftList.setLayoutManager(new LinearLayoutManager(getContext()));
        leftList.setAdapter(leftAdapter);
    }

    public static CategoryFragment newInstance(){
        CategoryFragment fragment=new CategoryFragment();
        return fragment;
    }

    private void selectCategory(int position,boolean isClick){
        // Out-of-range positions and an unloaded list are ignored.
        if (categoryList == null || categoryList.size() <= position) {return;}
        // The hint bar is updated even when the tapped category is already the selected one.
        updateHintVisibility(position);
        CategoryBean categoryInfo = categoryList.get(position);
        // 切换一级分类 清除当前选择二级分类
        if (categoryInfo != null && !categoryInfo.getXdaCategoryIdStr().equals(firstCategoryId)) {
            setCategoryIds(categoryInfo.getXdaCategoryIdStr(),categoryInfo.getXdaSecondCategoryList().get(0).getXdaCategoryIdStr());
            loadSecondCategories(position,0);
            pageNo = 1;
            requestCommodities(0);
            leftAdapter.setSelectedPosition(position);
            // Only for taps: a running pull-down or pull-up animation is stopped.
            if(isClick){
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
            }

        }
    }

    /**
     * Empties the shared static list, so the next onResume fetches categories again.
     */
    public static void clearCategories(){
        if(categoryList!=null)
            categoryList.clear();
    }

    /**
     * An empty first id keeps the previous one, while the second id is always replaced, even by
     * null.
     */
    private void setCategoryIds(String  outFirstCategory,String outSecondCategory){
        if (!TextUtils.isEmpty(outFirstCategory)) {
            firstCategoryId = outFirstCategory;
        }
        secondCategoryId = outSecondCategory;
    }

    /**
     * Switches tabs within the current first-level category and requests page 1 of the new tab.
     * Does nothing when no tabs are loaded.
     */
    private void selectSecondCategory(String  childCategoryId) {
        if (TextUtils.isEmpty(childCategoryId) || tabItems == null || tabItems.size() == 0) {return;}
        if (childCategoryId.equals(secondCategoryId)) {return;}

        mTabView.setCurrentItemById(childCategoryId);
        setCategoryIds(firstCategoryId,childCategoryId);
        pageNo = 1;
        requestCommodities(0);
    }

    /**
     * Null views are skipped.
     */
    private void setViewAlpha(View view,float alpha){
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * 预设要选中的一级、二级分类，并清空已缓存的分类，下次加载时定位到该分类
     */
    public static void presetCategoryIds(String firstId, String secondId) {
        firstCategoryId = firstId;
        secondCategoryId = secondId;
        // Clearing the list makes the next resume fetch categories. showCategories then looks
        // for these ids instead of picking a default.
        categoryList.clear();
    }

    /**
     * loadType is passed to the presenter and comes back in showSecondCategories: 0 first load, 1
     * pull-up, 2 pull-down. The promotional category goes through loadThTips, all others through
     * loadSecondCategories.
     */
    private void requestCommodities(int loadType){

        // Request parameters: orderTime comes from App's delivery-time state, and both ids come
        // from the static selection.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderTime",App.getInstance().getOrderTime2());
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("xdaFirstCategoryId", firstCategoryId);
        paramsMap.put("xdaSecondCategoryId", secondCategoryId);

        if(specialCategoryId.equals(firstCategoryId)){
            mPresenter.loadThTips(paramsMap,loadType);
        }else{
            mPresenter.loadSecondCategories(paramsMap,loadType);
        }
    }

    @Override
    public void showLoading() {
        // Requests started while the fragment is paused show no loading dialog.
        if(isResumed) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Always dismisses, whether or not showLoading actually showed the dialog.
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRequestEnd() {
        // The error view is shown only when no pull gesture is running; during a pull, the list
        // already on screen stays.
        if (!refreshLayout.isLoading()&&!refreshLayout.isRefreshing()) {
            mStateLayout.showErrorView();
        }
    }

    /**
     * Also hides the header title, which showSecondCategories shows again when content arrives.
     */
    private void showEmptyState() {
        if (mStateLayout != null) {
            mStateLayout.showEmptyView(R.drawable.ic_default_order,"暂无商品数据");
            rl_header_tv_title.setVisibility(View.INVISIBLE);
        }
    }

    private void showContentState() {
        if (mStateLayout != null) {
            mStateLayout.showContentView();
        }
    }

    /**
     * The time label calls loadDeliveryTimes(true), whose answer arrives in showDeliveryTimes with
     * isShow true and opens the delivery-time dialog.
     */
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.ic_question:
                new MessageDialog(getActivity(), "特惠商品规则", categoryTips,"我已知晓").show();
                break;
            case R.id.iv_open:
                showCategoryPopup();
                break;
            case R.id.time:
                mPresenter.loadDeliveryTimes(true);
                break;
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchShopNewActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_COMMON")
    public void onRefreshDeliveryTime(MessageEvent event){
        // Only events with key 7012 on the common tag are handled, on the main thread. The label
        // is rebuilt and categories are reloaded for the current delivery time.
        if(event.getKey()==7012){
            time.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
            time.requestLayout();
            refreshDeliveryTime();
        }
    }

    /**
     * With delivery times cached, categories are reloaded directly. Otherwise the times are
     * fetched without a dialog and the label is blanked; showDeliveryTimes then reloads
     * categories and sets the label.
     */
    public void refreshDeliveryTime(){
        if(mPresenter==null) return;

        if(App.getInstance().getSession().getDeliveryTimes()!=null && App.getInstance().getSession().getDeliveryTimes().size()>0){
            if(mPresenter!=null)
                mPresenter.loadCategories();
        }else{
            mPresenter.loadDeliveryTimes(false);
            if(time!=null) time.setText("");
        }

    }

    @Override
    public void showCategories( List<CategoryBean> categoryData) {
        // The timestamp is set even for an empty response, which restarts the two-minute window in
        // loadCategoriesIfStale.
        App.getInstance().setTimestamp(System.currentTimeMillis());

        // An empty response resets every view to empty and leaves the selected ids untouched.
        if(categoryData==null || categoryData.size()==0){
            categoryList.clear();
            currentSecondCategory=null;
            leftAdapter.notifyDataSetChanged();
            tabItems.clear();
            mTabView.clearTabs();
            commodityAdapter.setList(new ArrayList<>());
            ToastUtils.showToast(getContext(),"数据异常！");
            return;
        }

        // From here on, each chosen first-level category must have at least one second-level
        // entry, because the selection is read with get(0) or get(tabPos).
        categoryList = categoryData;

        if (leftAdapter == null) {
            leftAdapter = new CategoryTextAdapter(categoryList);
            leftList.setAdapter(leftAdapter);
        }else {
            leftAdapter.setList(categoryData);
        }

        String outFirstCategory = null;
        String outSecondCategory = null;
        int outCategoryPos = -1;
        int tabPos = -1;

        // When both ids are "-888", the start category is chosen by priority instead of by
        // matching ids. First choice is the promotional category, if App's ready flag is set after
        // reading it. Next is the first category whose id is neither the promotional id nor "0".
        // Otherwise index 0 is used.
        if("-888".equals(firstCategoryId) && "-888".equals(secondCategoryId)){
            int promoteCategoryIndex=-1;
            int defaultCategoryIndex=-1;
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryBean categoryInfo = categoryList.get(i);
                // 有特惠商品则在第一个分组展示特惠商品
                if (promoteCategoryIndex == -1 && specialCategoryId.equals(categoryInfo.getXdaCategoryIdStr())) {
                    App.getInstance().setReady(categoryList.get(i).isThInvalidate());
                    App.getInstance().setChannel(categoryList.get(i).getThCategoryTips());
                    categoryTips = categoryList.get(i).getThCategoryTipsDetails();
                    promoteCategoryIndex = i;
                }

                if (defaultCategoryIndex == -1 && (!specialCategoryId.equals(categoryInfo.getXdaCategoryIdStr())&&!"0".equals(categoryInfo.getXdaCategoryIdStr()))) {
                    defaultCategoryIndex = i;
                }

                // Stops as soon as both indexes are found.
                if(defaultCategoryIndex>-1 && promoteCategoryIndex>-1)
                    break;
            }
            // Example: for ids ["-2" with isThInvalidate false, "0", "12"], ready is false,
            // promote is 0 and default is 2, so category "12", tab 0 is selected.
            if(App.getInstance().isReady() && promoteCategoryIndex>-1){ //有特惠商品
                outCategoryPos = promoteCategoryIndex;
                tabPos = 0;
                outFirstCategory=categoryList.get(outCategoryPos).getXdaCategoryIdStr();;
                outSecondCategory = categoryList.get(outCategoryPos).getXdaSecondCategoryList().get(0).getXdaCategoryIdStr();
            }else if(defaultCategoryIndex>-1){
                outCategoryPos = defaultCategoryIndex;
                tabPos = 0;
                outFirstCategory=categoryList.get(outCategoryPos).getXdaCategoryIdStr();;
                outSecondCategory = categoryList.get(outCategoryPos).getXdaSecondCategoryList().get(0).getXdaCategoryIdStr();
            }else{
                outCategoryPos = 0;
                tabPos = 0;
                outFirstCategory=categoryList.get(outCategoryPos).getXdaCategoryIdStr();;
                outSecondCategory = categoryList.get(outCategoryPos).getXdaSecondCategoryList().get(0).getXdaCategoryIdStr();
            }
        }else{
            // 二级分类Id 首次设置一级分类组中第一个二级分类id
            for (int i = 0; i < categoryList.size(); i++) {
                CategoryBean categoryInfo = categoryList.get(i);
                // Fallback: the first category that is neither promotional nor "0", starting at
                // tab 0.
                if(outCategoryPos==-1 && (!specialCategoryId.equals(categoryInfo.getXdaCategoryIdStr())&&!"0".equals(categoryInfo.getXdaCategoryIdStr()))){
                    outCategoryPos = i;
                    tabPos = 0;
                }
                // A category matching the saved first id overrides the fallback. Its tab is the
                // one matching the saved second id, or 0 if none matches.
                if(categoryInfo.getXdaCategoryIdStr().equals(firstCategoryId)){
                    outCategoryPos = i;
                    outFirstCategory=categoryInfo.getXdaCategoryIdStr();
                    for(int j=0;j<categoryInfo.getXdaSecondCategoryList().size();j++){
                        CategoryBean secondCategory = categoryInfo.getXdaSecondCategoryList().get(j);
                        if(secondCategory.getXdaCategoryIdStr().equals(secondCategoryId)){
                            tabPos = j;
                            break;
                        }
                    }
                }
                // Promotional data is read on every load, whatever is selected, so the hint bar
                // shows the latest flag and tip.
                if(specialCategoryId.equals(categoryList.get(i).getXdaCategoryIdStr())){
                    App.getInstance().setReady(categoryList.get(i).isThInvalidate());
                    App.getInstance().setChannel(categoryList.get(i).getThCategoryTips());
                    categoryTips = categoryList.get(i).getThCategoryTipsDetails();
                }
            }

            // With no usable category and no match, the selection falls back to index 0, tab 0.
            if(outCategoryPos==-1) outCategoryPos=0;
            if(tabPos==-1) tabPos=0;

            // 二级分类Id 首次、其它进行页面返回 设置选中位置的一级、二级分类Id
            if(categoryList.size()>0){
                outFirstCategory=categoryList.get(outCategoryPos).getXdaCategoryIdStr();
                outSecondCategory = categoryList.get(outCategoryPos).getXdaSecondCategoryList().get(tabPos).getXdaCategoryIdStr();
            }

        }

        // Example: saved ids "12"/"34", with "12" at index 3 and "34" as its tab 1, give
        // outCategoryPos 3 and tabPos 1, so that tab is selected again after the reload.
        setCategoryIds(outFirstCategory,outSecondCategory);
        leftAdapter.setSelectedPosition(outCategoryPos);
        loadSecondCategories(outCategoryPos,tabPos);
        updateHintVisibility(outCategoryPos);

        // After a category load, commodities always start again from page 1, replacing the list.
        pageNo = 1;
        requestCommodities(0);

    }

    /**
     * The index must be valid in categoryList. The bar is shown only for the promotional category:
     * green3 when App's ready flag is set, color_CC0000 otherwise. The previous text is kept when
     * App's channel is null.
     */
    private void updateHintVisibility(int selectedCategoryIndex) {
        if (specialCategoryId.equals(categoryList.get(selectedCategoryIndex).getXdaCategoryIdStr())) {
            llHint.setVisibility(View.VISIBLE);
            if (App.getInstance().getChannel() != null) {
                hint.setText(App.getInstance().getChannel());
            }
            if (App.getInstance().isReady()) {
                hint.setTextColor(getResources().getColor(R.color.green3));
            } else {
                hint.setTextColor(getResources().getColor(R.color.color_CC0000));
            }
        } else {
            llHint.setVisibility(View.GONE);
        }
    }

    /**
     * 根据二级分类ID查找对应产品列表
     *
     * @param commodityData
     * @param loadType  0代表首次加载、1代表上拉加载、2代表下拉加载
     */
    @Override
    public void showSecondCategories(BaseResponse<List<SecondCategory>> commodityData,int loadType) {
        // Any running pull animation ends when the response arrives, whether or not it carries
        // data.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // Empty data on page 1 shows the empty view; on a later page, the current list is left as
        // it is.
        if(commodityData.getData().size()<=0){
            if(commodityData.getMorePage().currentPage==1){
                showEmptyState();
            }
            return;
        }
        // A single SecondCategory with a missing or empty commodity list makes hasGoods false;
        // even then, only page 1 switches to the empty view.
        boolean hasGoods=true;
        for(SecondCategory secondCategory:commodityData.getData()){
            if(secondCategory.getCommodityList()==null || secondCategory.getCommodityList().size()==0){
                hasGoods=false;
                break;
            }
        }

        if(hasGoods){
            showContentState();
        }else if(commodityData.getMorePage().currentPage==1){
            showEmptyState();
        }

        // Only the first SecondCategory of the response is displayed.
        currentSecondCategory = commodityData.getData().get(0);

        // Pull gestures first become available here.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        rl_header_tv_title.setVisibility(View.VISIBLE);
        header_tv_title.setText(currentSecondCategory.getXdaSecondCategoryName());
        if (commodityData.getMorePage().currentPage==1) {
            commodityAdapter.replaceData(currentSecondCategory.getCommodityList());
            recyclerView.scrollToPosition(0);
        } else {
            commodityAdapter.appendData(currentSecondCategory.getCommodityList());
        }

        // Example: in the default category "-1" with hasNextPage true, the footer invites loading
        // more. In any other case it says pull-up moves to the next category, matching the branch
        // in the pull-up listener.
        hasMorePages=commodityData.getMorePage().hasNextPage;
        // 根据是否有更多页面更新上拉提示
        if (hasMorePages && firstCategoryId.equals(defaultCategoryId)) {
            refreshFooter.setTextPulling("上拉加载更多"); // 上拉加载更多
            refreshFooter.setTextRelease("释放立即加载"); // 释放立即加载
        } else {
            refreshFooter.setTextPulling("上拉 至下一个分类"); // 上拉 至下一个分类
            refreshFooter.setTextRelease("释放 至下一个分类"); // 释放 至下一个分类
        }

    }

    /**
     * Presenter callback that ends both gestures and shows the empty view; it is separate from the
     * private selectCategory(int, boolean).
     */
    @Override
    public void selectCategory(int loadType) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showEmptyState();
    }

    /**
     * Replaces the rule text shown by the question-icon dialog.
     */
    @Override
    public void showTip(String tips) {
        categoryTips=tips;
    }

    @Override
    public void showDeliveryTimes(boolean isShow,List<DeliveryTime> deliveryTimes) {
        // Delivery times are stored in App first. With isShow true, any open dialog is replaced by
        // a new one whose callback posts a common event through EventBusPoster. With isShow false,
        // categories are reloaded and the label is rebuilt.
        App.getInstance().updateDeliveryTimes(deliveryTimes);
        if(isShow){
            if(deliveryTimeDialog!=null && deliveryTimeDialog.isShowing()){
                deliveryTimeDialog.dismiss();
            }
            deliveryTimeDialog=new DeliveryTimeDialog(getContext());
            deliveryTimeDialog.setCallback(()->{
                EventBusPoster.postCommonEvent();
            });
            deliveryTimeDialog.show();
        }else{
            mPresenter.loadCategories();
            time.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
            time.requestLayout();
        }
    }

    @Override
    public void onRequestStart() {
        // Runs before a category load: the shared list, left list, tabs and commodity area are
        // blanked until showCategories arrives.
        categoryList.clear();
        leftAdapter.notifyDataSetChanged();
        mTabView.clearTabs();
        showEmptyState();
    }

    private void showCategoryPopup() {
        // No popup opens when no tabs are loaded.
        if (tabItems==null || tabItems.size()==0) return;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_tab, null);
        RecyclerView tabRecycler = (RecyclerView) contentView.findViewById(R.id.rcv_view_tab);
        // Three-column grid of the current tabs, with a new adapter built on each opening.
        tabRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        tabRecycler.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        tabAdapter=new CategoryTabAdapter(mContext,tabItems);
        tabAdapter.setOnItemClickListener(tabItemClickListener);
        tabRecycler.setAdapter(tabAdapter);

        // Focusable and as wide as the tab bar. A background drawable is set, so touches outside
        // the popup dismiss it.
        categoryPopup = new PopupWindow(contentView, rl_tab.getWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        categoryPopup.setOnDismissListener(popupDismissListener);
        categoryPopup.setTouchable(true);
        categoryPopup.setOutsideTouchable(true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());
        categoryPopup.showAsDropDown(rl_tab,0, ScreenUtils.dp2px( 8));
        // Dims the commodity list and flips the arrow; popupDismissListener reverts both.
        setViewAlpha(recyclerView,0.7f);
        iv_open.setImageResource(R.drawable.arrows_grey_up);

    }

    /**
     * Rebuilds tabItems from the second-level list of category BigItemPos and selects tab
     * smallItemPos; both indexes must be in range.
     */
    private void loadSecondCategories(int BigItemPos,int smallItemPos) {
        tabItems.clear();
        List<CategoryBean> secondList = categoryList.get(BigItemPos).getXdaSecondCategoryList();
        for(int i=0;i<secondList.size();i++){
            CategoryBean secondCategory =secondList.get(i);
            CategoryItem item = new CategoryItem(secondCategory.getXdaCategoryIdStr(),secondCategory.getXdaCategoryName(),secondCategory,false);
            tabItems.add(item);
        }
        mTabView.setTab(tabItems);
        mTabView.setCurrentItem(smallItemPos);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed=true;

        // Each resume decides whether to refetch categories.
        loadCategoriesIfStale();

        MobclickAgent.onPageStart(getClass().getSimpleName());

        // With the promotional category selected, the hint text and colour are read from App again
        // and the commodity rows are rebound.
        if(specialCategoryId.equals(firstCategoryId)){
            if (App.getInstance().getChannel() != null) {
                hint.setText(App.getInstance().getChannel());
            }
            if (App.getInstance().isReady()) {
                hint.setTextColor(getResources().getColor(R.color.green3));
            } else {
                hint.setTextColor(getResources().getColor(R.color.color_CC0000));
            }
            if (commodityAdapter != null) {
                commodityAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops loading dialogs from showing while paused and ends the analytics page.
        isResumed=false;
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
