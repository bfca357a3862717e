/*
 * Android search screen: the user types a keyword or taps a history or hot-word chip, the keyboard
 * is hidden, three tabbed result pages appear, and the keyword is broadcast with the selected
 * tab's sort settings. Hot words come from the injected presenter through showHotItems and
 * showHotEmpty. History comes from a SearchHistoryModel through showAddressList and is saved again
 * after each search. The tab list tabSearchBeans is shared by the tab adapter, its click handler
 * and postSearch, so initTabs must run before any search is posted. Touching the search box
 * switches the screen back to the suggestion layout.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.SearchHistoryModel;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.contract.AddressSelectListener;
import com.cyvitec.fresh_arrive.contract.HotView;
import com.cyvitec.fresh_arrive.contract.SearchHistoryStore;
import com.cyvitec.fresh_arrive.di.component.DaggerSearchShopNewComponent2;
import com.cyvitec.fresh_arrive.mvp.model.StringPair;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.MessageSearch;
import com.cyvitec.fresh_arrive.mvp.model.entity.TabSearchBean;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchShopNewPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.PagerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TabAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchAllFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchNumFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.SearchPriceFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class SearchShopNewActivity extends CyvitecBaseActivity<SearchShopNewPresenter> implements HotView, AddressSelectListener {

    @BindView(R.id.flow_layout)
    AutoFlowLayout flowLayout;
    @BindView(R.id.flow_hot_layout)
    AutoFlowLayout flowHotLayout;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.edt_search)
    ClearEditTextView edtSearch;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.top_line)
    View top_line;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    /**
     * Stays false until the first hideLoading call, so the first showLoading shows no dialog;
     * after that each showLoading and hideLoading pair shows and dismisses the shared dialog.
     */
    private boolean loadingShown;
    /**
     * Set by showHotEmpty so the error view is drawn only once; nothing here sets it back to
     * false.
     */
    private boolean errorShown;

    private TabAdapter tabAdapter;
    private PagerAdapter pagerAdapter;

    /**
     * Page order must match tab order: index 0 is the all page, 1 the volume page, 2 the price
     * page, because a tab click selects the page with the same index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * One entry per tab, built by initTabs; postSearch sends the entry at the selected index, so
     * its check flag and status travel with each search.
     */
    private List<TabSearchBean> tabSearchBeans = new ArrayList<>();
    private List<HotBean> hotBeans = new ArrayList<>();
    /**
     * Replaced by showAddressList, so position n of a history chip always maps to
     * historyBeans.get(n).
     */
    private ArrayList<StringPair> historyBeans = new ArrayList();
    private SearchHistoryStore searchPresenter;

    /**
     * Last searched text; set to empty in initData and sent by every postSearch, including tab
     * switches.
     */
    private String keyword;

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (searchHandler.hasMessages(1)) {
                searchHandler.removeMessages(1);
            }
            if (!StringUtils.isEmpty(s.toString())) {
                Message msg = searchHandler.obtainMessage();
                msg.obj = s;
                msg.what = 1;
                searchHandler.sendMessageDelayed(msg, 500);
            }
        }
    };
    /**
     * Created during activity construction on the main thread, so it uses the main looper; the
     * callback returns false, so messages pass on to the Handler's own handleMessage.
     */
    Handler searchHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    /**
     * Title and chip layout are always shown or hidden together.
     */
    private void setHotVisible(boolean visible) {
        if (visible) {
            tvHot.setVisibility(View.VISIBLE);
            flowHotLayout.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
            flowHotLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void showAddressList(ArrayList<StringPair> beans) {
        if (StringUtils.isEmptyList(beans)) {
            return;
        }
        this.historyBeans = beans;
        // Clearing first keeps chips from stacking up when history is reloaded after each search.
        flowLayout.removeAllViews();
        for (int i = 0; i < beans.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_search_bg, null);
            TextView tv = inflate.findViewById(R.id.tv_title);
            tv.setTextColor(0xff666666);
            tv.setText(beans.get(i).getSecond());
            tv.setBackgroundResource(R.drawable.bg_main_bai_yuan_15);

            flowLayout.addView(inflate);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressMessage(String message) {

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_shop_new;
    }

    @Override
    public void showHotEmpty() {
        setHotVisible(false);
        if (!errorShown) {
            if (NetworkUtils.isConnected(this)) {
                mStateLayout.showErrorView(R.drawable.ic_empty, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.drawable.ic_empty_net, "矮油，信号木有了");
            }
            errorShown = true;
        }
    }


    @Override
    public void killMyself() {
        finish();
    }


    /**
     * selectPosition must be 0 to 2 and initTabs must already have run, because the bean is read
     * by index from tabSearchBeans.
     */
    public void postSearch(int selectPosition) {
        EventBusPoster.postSearchRefresh(new MessageSearch(selectPosition, keyword, tabSearchBeans.get(selectPosition)));
    }

    public void showHotWords(List<HotBean> strings) {
        // The content view is shown even when the list is empty; in that case the method returns
        // with the hot section left as it was.
        mStateLayout.showContentView();
        if (StringUtils.isEmptyList(strings)) {
            return;
        }

        // Stored so a hot chip at position n maps to hotBeans.get(n) in the click handler.
        this.hotBeans = strings;
        setHotVisible(true);
        for (int i = 0; i < strings.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_search_bg, null);
            LinearLayout ll_ = inflate.findViewById(R.id.ll_);
            TextView tv = inflate.findViewById(R.id.tv_title);
            ImageView iv = inflate.findViewById(R.id.iv_recommend_lab);
            // An effect status of 1 shows the badge with the red background; any other value hides
            // the badge and uses the green background.
            if (1 == strings.get(i).getEffectStatus()) {
                iv.setVisibility(View.VISIBLE);
                ll_.setBackgroundResource(R.drawable.bg_main_red_yuan_15);
                tv.setTextColor(Color.parseColor("#FF6404"));
            } else {
                iv.setVisibility(View.GONE);
                tv.setTextColor(Color.parseColor("#33A97F"));
                ll_.setBackgroundResource(R.drawable.bg_main_lv_yuan_15);
            }

            tv.setText(strings.get(i).getHotWord());
            flowHotLayout.addView(inflate);
        }
    }

    public FrameLayout getCartLayout() {
        return flCart;
    }

    public void initTabs() {
        // Tab names and sort types pair by index; the first tab sends an empty type.
        String[] tab = {"综合", "销量", "价格"};
        String[] type = {"", "salesVolume", "price"};

        for (int i = 0; i < 3; i++) {
            TabSearchBean tabSearchBean = new TabSearchBean();
            // Only tab 0 starts checked, and every tab starts with status 0.
            if (i == 0) {
                tabSearchBean.setCheck(true);
            } else {
                tabSearchBean.setCheck(false);
            }
            tabSearchBean.setSearchType(type[i]);
            tabSearchBean.setStatus(0);
            tabSearchBean.setName(tab[i]);
            tabSearchBeans.add(tabSearchBean);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        tabAdapter = new TabAdapter(this, tabSearchBeans);
        mRecyclerView.setAdapter(tabAdapter);


        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchNumFragment.newInstance());
        fragments.add(SearchPriceFragment.newInstance());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // A limit of 2 with three pages keeps all three fragments alive whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);//不被回收

        tabAdapter.setOnClickListener(new TabAdapter.ItemClickListener() {
            @Override
            public void onClick2(View view, int position) {
                // Tapping tab 0 or 1 when it is already checked does nothing; the price tab always
                // passes through so it can flip its order.
                if (tabSearchBeans.get(position).isCheck() && position < 2) {
                    return;
                }

                for (TabSearchBean t : tabSearchBeans) {
                    t.setCheck(false);
                }
                tabSearchBeans.get(position).setCheck(true);
                int status = tabSearchBeans.get(position).getStatus();

                // Price status cycles 0 → 1 → 2 → 1 → 2. Status is kept when another tab is
                // chosen, so price at 2, then volume, then price again gives 1; tabs 0 and 1
                // always get 0.
                if (position == 2) {
                    if (status == 0) {
                        tabSearchBeans.get(position).setStatus(1);
                    } else if (status == 1) {
                        tabSearchBeans.get(position).setStatus(2);
                    } else {
                        tabSearchBeans.get(position).setStatus(1);
                    }
                } else {
                    tabSearchBeans.get(position).setStatus(0);
                }

                // The page and tab display are updated before the search is posted, so the
                // selected page matches the bean that is sent.
                mViewPager.setCurrentItem(position);
                tabAdapter.setItems(tabSearchBeans);
                postSearch(position);
            }
        });
    }

    /**
     * Stores the keyword, switches to the result layout, resets every tab to unchecked with status
     * 0, checks tab 0 and posts for tab 0, so each new search starts on the first tab with the
     * price order cleared.
     */
    public void searchKeyword(String key) {
        keyword = key;
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The result layout is shown only when the input method reports itself active; otherwise
        // the layout stays as it was, but the search is still posted.
        if (imm.isActive()) {
            // 当前显示的软键盘事件
            edtSearch.setCursorVisible(false);
            InputMethodManager manager = ((InputMethodManager) edtSearch
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(
                    edtSearch.getWindowToken(), 0);
            ivBack.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.GONE);
            flCart.setVisibility(View.VISIBLE);
            tvClose.setVisibility(View.GONE);
            mStateLayout.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            top_line.setVisibility(View.GONE);
        }


        for (TabSearchBean t : tabSearchBeans) {
            t.setCheck(false);
            t.setStatus(0);
        }
        tabSearchBeans.get(0).setCheck(true);
        mViewPager.setCurrentItem(0);
        tabAdapter.setItems(tabSearchBeans);
        //搜索页全部页
        postSearch(0);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which
        // supplies mPresenter used in initData.
        DaggerSearchShopNewComponent2.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSearchShopNewActivity(this);
    }


    @Override
    public void showHotItems(List<HotBean> strings) {
        showHotWords(strings);
    }

    @Override
    public void showLoading() {
        // Does nothing until hideLoading has run once and set loadingShown.
        if (loadingShown) {
            LoadingDialogManager.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingShown) {
            LoadingDialogManager.getInstance().dismiss();
        }
        // Set after the dismiss check, so the first hideLoading only arms the flag.
        loadingShown = true;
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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Starts on the empty-search view; showHotWords replaces it with content and showHotEmpty
        // with an error view.
        mStateLayout.showEmptyView(R.drawable.ic_empty_search);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh asks the presenter for hot words again; the result returns
                // through showHotItems or showHotEmpty.
                mPresenter.loadHotSearches();
            }

            @Override
            public void onRetry() {
            }
        });

        keyword = "";


        // Must come before the listeners below, since every search path reads tabSearchBeans and
        // tabAdapter.
        initTabs();

        TextViewHelper.setBadgeCount(tvCartNum, App.getInstance().getSelectedIndex());
        // The activity is passed twice, as context and as the AddressSelectListener whose
        // showAddressList draws the history chips.
        searchPresenter = new SearchHistoryModel(this, this);

        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);

        //搜索历史点击
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The chip text goes into the box and is searched, then the trimmed box text is
                // saved and history reloaded, so the tapped entry is stored again.
                edtSearch.setText(historyBeans.get(position).getSecond());
                searchKeyword(historyBeans.get(position).getSecond());
                searchPresenter.saveHistory(edtSearch.getText().toString().trim());
                searchPresenter.loadHistory();
            }
        });

        flowHotLayout.setLineCenter(false);
        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);

        //热搜点击
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                edtSearch.setText(hotBeans.get(position).getHotWord());
                searchKeyword(hotBeans.get(position).getHotWord());
                searchPresenter.saveHistory(edtSearch.getText().toString().trim());
                searchPresenter.loadHistory();
            }
        });

        // Touching the box restores the suggestion layout; returning false lets the EditText still
        // handle the touch for focus and cursor.
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edtSearch.setCursorVisible(true);
                    ivBack.setVisibility(View.GONE);
                    tvLine.setVisibility(View.VISIBLE);
                    flCart.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    mStateLayout.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    top_line.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });


        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // An empty trimmed query shows a toast and consumes the action. A real query is
            // searched, saved and history reloaded. Actions other than search return false for
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    ArmsUtils.makeText(SearchShopNewActivity.this, "搜索内容不能为空！");
                    return true;
                }

                searchKeyword(edtSearch.getText().toString().trim());
                searchPresenter.saveHistory(edtSearch.getText().toString().trim());
                searchPresenter.loadHistory();
                return true;
            }
            return false;
        });


        // Both lists load once at startup; hot words go through the injected presenter and history
        // through the model.
        mPresenter.loadHotSearches();
        searchPresenter.loadHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any debounced message still queued, so none is handled after the activity is gone.
        if (searchHandler != null) {
            searchHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 购物车数量刷新事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_REFRESH_QUANTITY")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        // Runs on the main thread for the tagged cart event and redraws the badge from the same
        // App value that initData uses.
        TextViewHelper.setBadgeCount(tvCartNum, App.getInstance().getSelectedIndex());
    }


    /**
     * Called through the debounced listeners set up in the view binding; back and close share one
     * branch.
     */
    @OnClick({R.id.tv_close, R.id.tv_delete, R.id.iv_back, R.id.fl_cart})
    public void searchEvent(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_close://关闭
                onBackPressed();

                break;
            case R.id.tv_delete://清除历史
                // Removes the chips, clears the stored history and hides the whole history
                // section.
                flowLayout.removeAllViews();
                searchPresenter.clear();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
            case R.id.fl_cart://切换至购物车tab
                // MainActivity is launched with the cart tab key before killAll runs with
                // MainActivity.class.
                MainActivity.launchAndExit(this, "shoppingcart", true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
        }
    }
}
