/*
 * Shows paged commodity search results for a keyword delivered over the event bus. A
 * TAG_REFRESH_SEARCH_PAGE message with id 0 stores the keyword and calls resetPaging, which fires
 * the refresh listener; that listener and the load-more listener set pageNo and loadingMore and
 * then call requestCommodities. Results arrive in showCommodities, which appends to or replaces
 * the shared commodities list depending on loadingMore. showTip handles failures and rolls back a
 * failed page step. lazyLoad must run first, since it builds the adapter and installs the
 * listeners. Item taps open a category, a signed web page or a commodity screen.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.CommodityView2;
import com.cyvitec.fresh_arrive.di.DaggerSearchAllFragmentComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MessageSearch;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchAllPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.SearchCommodityAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Search results and errors arrive through the CommodityView2 callbacks showCommodities and
 * showTip.
 */
public class SearchAllFragment extends BaseStateFragment<SearchAllPresenter> implements CommodityView2 {
    /**
     * Bound by SearchAllFragment_ViewBinding; llNull is the empty-result view that is toggled
     * against mRecyclerView.
     */
    @BindView(R.id.recyclerView)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;

    /**
     * Null until setupRecyclerView runs inside lazyLoad's delayed task; appendCommodities and
     * setCommodities use it without a check.
     */
    private SearchCommodityAdapter commodityAdapter = null;
    /**
     * The list handed to the adapter: replaced in place on refresh, extended on load-more, and
     * never reassigned.
     */
    private List<Commodity> commodities = new ArrayList<>();
    /**
     * One-based page index. Every refresh path sets it to 1, load-more increments it, and showTip
     * decrements it when that load-more fails.
     */
    private int pageNo;
    private String userId;
    /**
     * Null until the first search event arrives, and sent to the presenter as it is.
     */
    private String keyword;
    /**
     * True while the pending request is a load-more. It decides whether showCommodities appends or
     * replaces, and whether showTip rolls back pageNo.
     */
    private boolean loadingMore;

    public static SearchAllFragment newInstance() {
        SearchAllFragment fragment = new SearchAllFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its module and injects into it.
        DaggerSearchAllFragmentComponent
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void lazyLoad() {
        // After 50 ms on the refresh layout's queue, this shows the loading state, installs the
        // StateLayout refresh listener and builds the list. getEventBusMsg and the refresh
        // listeners depend on this having run.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showLoading(R.drawable.loadding_category);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Same reset as the pull-to-refresh path: back to page 1, replace mode,
                        // and unsupported-item marking re-armed.
                        loadingMore = false;
                        hasUnsupportedItem = false;
                        pageNo = 1;
                        requestCommodities();
                    }

                    @Override
                    public void onRetry() {
                    }
                });
                setupRecyclerView();
            }
        }, 50);
    }

    public void resetPaging() {
        // Returns without resetting until the presenter has been injected; the keyword set by the
        // caller stays stored.
        if (null == mPresenter) {
            return;
        } else {
            loadingMore = false;
            hasUnsupportedItem = false;
            pageNo = 1;
            // autoRefresh fires the pull-to-refresh listener, which issues the actual request
            // after its 50 ms delay.
            refreshLayout.autoRefresh();
        }
    }

    public void requestCommodities() {
        refreshLayout.autoRefresh();

        // Page size is fixed at 10 and both sort options are 0. For example, after two load-mores
        // pageNo is 3, which asks for the third batch of ten.
        Map<String, Object> params = new HashMap<>();
        params.put("orderTime", App.getInstance().getOrderTime2());
        params.put("keyword", keyword);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("saleSort", Integer.valueOf(0));
        params.put("priceSort", Integer.valueOf(0));

        mPresenter.searchCommodities(params);
    }

    public void setupRecyclerView() {
        // userId is read from the app's stored store id each time the list is set up.
        userId = App.getInstance().getStoreId2();
        initRefreshLayout();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        commodityAdapter = new SearchCommodityAdapter(getActivity(), commodities, this);
        mRecyclerView.setAdapter(commodityAdapter);
        // Taps go through the debounced itemClickListener below.
        commodityAdapter.setOnItemClickListener(itemClickListener);
    }

    public void initRefreshLayout() {
        ImageView header = new ImageView(mContext);

        header.setBackgroundResource(R.drawable.loading);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(300, 300);

        header.setLayoutParams(layoutParams);
        if (refreshLayout != null) {
            // Refresh and load-more are both on, but load-more is not offered while the content
            // does not fill the screen.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Runs 50 ms later: clears the unsupported marker, leaves load-more mode and
                    // restarts from page 1.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hasUnsupportedItem = false;
                            loadingMore = false;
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
                            // Load-more mode is set before the page is bumped, so showCommodities
                            // appends and showTip knows to undo the step. For example, pageNo 2
                            // becomes 3.
                            loadingMore = true;
                            pageNo++;
                            requestCommodities();
                        }
                    }, 50);
                }
            });
        }
    }

    public void appendCommodities(List<Commodity> commodityList) {
        // A null or empty page changes nothing and skips the adapter notification.
        if (StringUtils.isEmpty(commodityList)) {
            return;
        }
        commodities.addAll(commodityList);
        commodityAdapter.notifyDataSetChanged();
    }

    public void setCommodities(List<Commodity> commodityList) {
        // The list is cleared in place rather than reassigned, because commodities is the list
        // handed to the adapter; a null result leaves it empty.
        commodities.clear();

        if (null == commodityList) {
            commodities.addAll(new ArrayList<Commodity>());
        } else {
            commodities.addAll(commodityList);
        }
        commodityAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread for event-bus posts with this tag; only messages whose id is 0 are
     * handled.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_REFRESH_SEARCH_PAGE")
    public void getEventBusMsg(MessageSearch messageSearch) {
        if (messageSearch.getmId() == 0) {
            keyword = messageSearch.getmSearchKey();
            // Shows the list again in case the previous search had hidden it behind llNull.
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);

            mStateLayout.showLoading(R.drawable.loadding_category);
            resetPaging();
        }
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // lastClickTime moves only when a click is accepted. With an accepted click at 5000
            // ms, a click at 5800 ms is ignored and one at 6001 ms goes through.
            long timeStamp = Calendar.getInstance().getTimeInMillis();

            // ignore clicks within one second of the previous one
            if ((timeStamp - lastClickTime) > 1000) {
                lastClickTime = timeStamp;
                Commodity commodity = (Commodity) adapter.getItem(position);

                if (commodity == null) {
                    return;
                }

                // Ads route by targetType; values other than 1, 2 and 4 fall through the switch
                // and do nothing.
                if (commodity.getIsAd() == 1) {        //广告类型
                    switch (commodity.getTargetType()) {
                        case 1: {    //一级和二级分类
                            MainActivity.openCategory(getActivity(), false, commodity.getFirstLevel(), commodity.getSecondLevel());
                            break;
                        }
                        case 2: {    //自定义H5页面
                            long timestamp = System.currentTimeMillis();
                            String timestampStr = "" + timestamp;
                            String token = App.getInstance().getToken();
                            String appSecret = "YOUR_APP_SECRET";
                            // The signature is SignUtils.sign over the secret, timestamp and token
                            // joined in that order. The same timestamp string and token are also
                            // sent in the query.
                            String param = appSecret + timestampStr + token;
                            String signature = SignUtils.sign(param);

                            // Uses & when the URL already has a query string, and otherwise starts
                            // one with ?. For example, a URL ending in ?id=5 gets &token=…, while
                            // a plain path gets ?token=….
                            if (commodity.getTargetTypeUrl() != null && commodity.getTargetTypeUrl().contains("?")) {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + timestampStr + "&signature=" + signature, true, false);
                            } else {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + timestampStr + "&signature=" + signature, true, false);
                            }
                            break;
                        }
                        case 4: {    //单品跳转
                            // A missing target id ends the click without navigation.
                            if (commodity.getTargetTypeId() == null) {
                                return;
                            }

                            CommodityActivity.openCommodity(getActivity(), commodity.getTargetTypeId(), false);
                            break;
                        }
                    }
                } else             //跳转商品
                {
                    // Regular items open their own commodity by its string id.
                    CommodityActivity.openCommodity(getActivity(), commodity.getCommodityIdStr(), false);
                }
            }
        }
    };

    @Override
    public boolean useEventBus() {
        // Registers for the event bus so getEventBusMsg receives search requests.
        return true;
    }

    /**
     * Once a commodity with salesStatus 3 is marked, later pages skip the scan, and only the
     * refresh paths reset this flag. For example, page 1 marks its first such item and page 2's
     * items are left unmarked.
     */
    private boolean hasUnsupportedItem = false;

    @Override
    public void showCommodities(List<Commodity> commodityList, boolean hasMore) {
        mStateLayout.showContentView();

        // Marks only the first item in the batch with salesStatus 3, then stops.
        if (!StringUtils.isEmpty(commodityList) && !hasUnsupportedItem) {
            for (int i = 0; i < commodityList.size(); i++) {
                if (commodityList.get(i).getSalesStatus() == 3) {
                    commodityList.get(i).setNotSupported(true);
                    hasUnsupportedItem = true;
                    break;
                }
            }
        }

        // Load-more results are appended; any other result replaces the list and toggles the empty
        // view.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendCommodities(commodityList);
        } else {
            if (StringUtils.isEmpty(commodityList)) {
                // An empty first page hides the list and shows llNull instead.
                mRecyclerView.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
            }

            refreshLayout.finishRefresh();
            setCommodities(commodityList);
        }

        // When hasMore is false, the refresh layout is told that paging has reached its end.
        if (!hasMore) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showTip(String message) {
        // Undoes the pageNo++ from a failed load-more so the next attempt asks for the same page,
        // for example 3 going back to 2. Page 1 is never lowered.
        if (loadingMore && pageNo > 1) {
            pageNo--;
        }
        // Both finish calls run because either kind of request may have failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(mContext, message);

        // The full-screen empty state appears only when nothing is loaded; otherwise existing
        // items stay and only the toast shows. Connectivity decides which image and text are used.
        if (commodities.size() == 0) {
            if (NetworkUtils.isConnected(mContext)) {
                mStateLayout.showEmptyView(R.drawable.icon_data_null, "矮油，加载失败");
            } else {
                mStateLayout.showEmptyView(R.drawable.ic_icon_net_null, "矮油，信号木有了");
            }
        }
    }
}
