/*
 * Shows a searchable, paged list of commodities for the coupon id passed in the launching intent,
 * with pull-to-refresh and load-more. Pull-to-refresh, load-more, the keyboard search action and
 * the state layout's refresh each set pageNo and loadMore before requestCommodities passes a
 * parameter map to the presenter. The presenter answers through showCommodities on success or
 * showTip on failure. loadMore decides whether a result page is appended to the list or replaces
 * it, and hasUnsupportedItem limits the not-supported flag to one item until that flag is reset.
 * Item taps are throttled and routed to a commodity, category or web page.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.CommodityPageView;
import com.cyvitec.fresh_arrive.di.SearchCollectOrderComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchCollectOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CollectOrderCommodityAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchCollectOrderActivity extends CyvitecBaseActivity<SearchCollectOrderPresenter> implements CommodityPageView {

    /**
     * The adapter is built over the commodities list below and keeps that same instance, so the
     * list is only ever changed in place (clear/addAll) and then notifyDataSetChanged; assigning a
     * new list would leave the adapter showing the old one.
     */
    private CollectOrderCommodityAdapter commodityAdapter = null;
    private List<Commodity> commodities = new ArrayList<>();
    @BindView(R.id.commodity_recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.edt_search)
    ClearEditTextView edtSearch;
    private String regionId;
    private String couponId;
    /**
     * One-based page index: reset to 1 on every refresh and incremented by one for each load-more.
     */
    private int pageNo;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;
    /**
     * Read by showCommodities when a page arrives: true appends the page to the list, false
     * replaces the list and updates the empty view, so it must be set before each request.
     */
    private boolean loadMore;
    /**
     * Tap throttle: a tap counts only if more than clickIntervalMs has passed since the last
     * accepted tap.
     */
    private int clickIntervalMs = 1000;
    private long lastClickTime = 0;
    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
            // Rejected taps do not move lastClickTime, so with taps at 5000, 5600 and 6100 ms the
            // first is accepted, the second is dropped (600 ms) and the third is accepted (1100 ms
            // after 5000).
            long curTime = Calendar.getInstance().getTimeInMillis();
            if (curTime - lastClickTime > clickIntervalMs) {
                lastClickTime = curTime;
            } else {
                return;
            }

            Commodity commodity = (Commodity) adapter.getItem(i);
            if (commodity == null) {
                return;
            }
            // Ad entries route by target type: 4 opens the commodity named by targetTypeId, 1
            // opens MainActivity on the given first and second level category, 2 opens a web page,
            // and any other type does nothing.
            if (commodity.getIsAd() == 1) {
                switch (commodity.getTargetType()) {
                    case 4:
                        if (commodity.getTargetTypeId() == null) {
                            return;
                        }
                        CommodityActivity.openCommodity(
                                SearchCollectOrderActivity.this, commodity.getTargetTypeId(), false);
                        break;
                    case 1:
                        MainActivity.openCategory(SearchCollectOrderActivity.this,
                                false, commodity.getFirstLevel(), commodity.getSecondLevel());
                        break;
                    case 2:
                        // The page receives the user's token, the current time in milliseconds and
                        // a signature computed by SignUtils over a fixed prefix followed by that
                        // timestamp and token.
                        String timestamp = System.currentTimeMillis() + "";
                        String token = App.getInstance().getToken();
                        String signature = SignUtils.sign("YOUR_SIGN_KEY" + timestamp + token);
                        // Chooses the query separator: a URL that already has a query such as
                        // "page?a=1" gets "&token=…", while "page" gets "?token=…".
                        if (commodity.getTargetTypeUrl() != null && commodity.getTargetTypeUrl().contains("?")) {
                            HtmlActivity.launch(SearchCollectOrderActivity.this, commodity.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                        } else {
                            HtmlActivity.launch(SearchCollectOrderActivity.this, commodity.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // 跳转到详情页
                CommodityActivity.openCommodity(SearchCollectOrderActivity.this, commodity.getCommodityIdStr(), false);
            }
        }

    };

    /**
     * True once an item in the current result set has been flagged not supported. While it stays
     * true, later pages are not scanned. Each refresh resets it.
     */
    private boolean hasUnsupportedItem = false;

    /**
     * Starts this screen from whichever activity AppManager reports as top, passing the coupon id
     * as the "couponId" extra. When finishMe is true, the activity that AppManager then reports as
     * top is finished.
     */
    public static void launch(String couponId, boolean finishMe) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), SearchCollectOrderActivity.class);
        intent.putExtra("couponId", couponId);
        ArmsUtils.startActivity(intent);
        if (finishMe) {
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    /**
     * Does nothing until the presenter has been injected. Otherwise it resets paging and triggers
     * the refresh indicator, whose listener then calls requestCommodities with the current search
     * text.
     */
    public void startSearch(){
        if (mPresenter == null) {
            return;
        }
        loadMore = false;
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Builds a search request from the order time, the coupon id, the trimmed search text and the
     * current pageNo, then hands it to the presenter. The callers set loadMore and pageNo before
     * calling, because the answer is interpreted using those values.
     */
    public void requestCommodities() {
        refreshLayout.autoRefresh();
        Map<String, Object> params = new HashMap<>();
        params.put("orderTime", App.getInstance().getOrderTime2());
        params.put("couponUserId", couponId);
        params.put("keyword", edtSearch.getText().toString().trim());
        params.put("pageNo", pageNo);
        // Pages hold up to 100 items, and sorting by sales and by price is turned off (0).
        params.put("pageSize", 100);
        params.put("saleSort", 0);
        params.put("priceSort", 0);
        mPresenter.searchCollectOrders(params);
    }


    /**
     * Must run before any result arrives, because appendCommodities and replaceCommodities call
     * methods on commodityAdapter. In initData it runs inside the delayed setup, before the first
     * autoRefresh.
     */
    public void setupRecyclerView() {
        regionId = App.getInstance().getStoreId2();
        setupRefreshLayout();

        RecyclerView.LayoutManager layoutManager = new FullyLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        commodityAdapter = new CollectOrderCommodityAdapter(this, commodities, flCart);
        mRecyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(itemClickListener);
    }

    public void setupRefreshLayout() {
        ImageView v = new ImageView(this);
        v.setBackgroundResource(R.drawable.datou);
        v.setLayoutParams(new ViewGroup.LayoutParams(300, 300));
        if (refreshLayout != null) {
            // Load-more only triggers when the list overflows the screen, so a short first page
            // never asks for page 2.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Each request is posted 50 ms after the gesture rather than run inline. The
                    // pull-to-refresh handler also clears hasUnsupportedItem, which the load-more
                    // handler below keeps.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hasUnsupportedItem = false;
                            loadMore = false;
                            pageNo = 1;
                            requestCommodities();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = true;
                            // Moves to the next page, e.g. from page 1 to page 2, and loadMore =
                            // true makes showCommodities append that page instead of replacing the
                            // list.
                            pageNo = pageNo + 1;
                            requestCommodities();
                        }
                    }, 50);
                }
            });

        }
    }

    /**
     * A null or empty page changes nothing, so the list and the adapter are left as they were.
     */
    public void appendCommodities(List<Commodity> commodities) {
        if (StringUtils.isEmpty(commodities)) {
            return;
        }
        this.commodities.addAll(commodities);
        commodityAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the list first, so a null page clears all rows; the adapter then redraws from the
     * same list instance.
     */
    public void replaceCommodities(List<Commodity> commodities) {
        this.commodities.clear();
        if (commodities == null) {
            this.commodities.addAll(new ArrayList<>());
        } else {
            this.commodities.addAll(commodities);
        }
        commodityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommodities(List<Commodity> commodities, boolean hasNextPage) {
        mStateLayout.showContentView();
        // Flags at most the first item with salesStatus 3 and stops there. For statuses [1, 3, 3]
        // only index 1 is marked, and later load-more pages are skipped until a refresh clears the
        // flag.
        if (!StringUtils.isEmpty(commodities) && !hasUnsupportedItem) {
            for (int i = 0; i < commodities.size(); i++) {
                if (commodities.get(i).getSalesStatus() == 3) {
                    commodities.get(i).setNotSupported(true);
                    hasUnsupportedItem = true;
                    break;
                }
            }
        }
        // Load-more pages only stop the load-more indicator and append. The empty view is switched
        // only on a refresh, so an empty later page leaves the existing rows visible.
        if (loadMore) {
            refreshLayout.finishLoadMore();
            appendCommodities(commodities);
        } else {
            if (StringUtils.isEmpty(commodities)) {
                mRecyclerView.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }
            refreshLayout.finishRefresh();
            replaceCommodities(commodities);
        }
        // With no further pages, load-more is shown as finished with no more data. A refresh that
        // fills the list again is required before paging can continue.
        if (!hasNextPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Null when the extra is absent; the value is sent unchanged as couponUserId with each
        // request.
        couponId = getIntent().getStringExtra("couponId");
        TextViewHelper.setBadgeCount(tvCartNum, App.getInstance().getSelectedIndex());
        if (App.getInstance().isLoggedIn()) {
            flCart.setVisibility(View.VISIBLE);
        } else {
            flCart.setVisibility(View.GONE);
        }

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean value = false;
                // Handles only the keyboard's search action. It hides the soft keyboard and the
                // cursor when the input method is active, then starts a search and returns true to
                // consume the action. Other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mInputMethodManager.isActive()) {
                        edtSearch.setCursorVisible(false);
                        InputMethodManager imm = (InputMethodManager) edtSearch.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
                    }
                    startSearch();
                    value = true;
                }
                return value;
            }
        });
        // Delays setup by 50 ms, after the views have been bound. It wires the state layout's
        // refresh, builds the list, and then, if the presenter exists, resets paging and starts
        // the first load through the refresh indicator.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.setEmptyImage(R.drawable.nodata);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadMore = false;
                        hasUnsupportedItem = false;
                        pageNo = 1;
                        requestCommodities();
                    }

                    @Override
                    public void onRetry() {
                        //do nothing
                    }
                });
                setupRecyclerView();
                if (mPresenter == null) {
                    return;
                }
                loadMore = false;
                hasUnsupportedItem = false;
                pageNo = 1;
                refreshLayout.autoRefresh();
            }
        }, 50);
    }

    /**
     * Called when a request fails. It stops both the refresh and the load-more indicators, so
     * neither is left spinning. The full-screen error view replaces the content only while no rows
     * are loaded, and its image and text depend on whether a network connection exists.
     */
    @Override
    public void showTip(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(this, message);
        if (commodities.size() == 0) {
            if (NetworkUtils.isNetworkConnected(this)) {
                mStateLayout.showErrorView(R.drawable.loadfailed, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.drawable.no_network, "矮油，信号木有了");
            }
        }
    }


    /**
     * Runs on the main thread for every shopping-cart quantity event and redraws the cart badge
     * from the app-wide count.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_REFRESH_QUANTITY")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        TextViewHelper.setBadgeCount(tvCartNum, App.getInstance().getSelectedIndex());
    }

    @OnClick({R.id.iv_back, R.id.fl_cart})
    public void searchEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Opens MainActivity on the shopping cart tab, leaving this screen, and then kills
            // every other activity except MainActivity.
            case R.id.fl_cart:
                MainActivity.launchAndExit(this, "shoppingcart", true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Injects the presenter. Until this has run, mPresenter is null, which startSearch and the
     * delayed setup in initData check for.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SearchCollectOrderComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_search_collect_order;
    }


    /**
     * Messages from the presenter are ignored here; failures reach the user through showTip.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

}
