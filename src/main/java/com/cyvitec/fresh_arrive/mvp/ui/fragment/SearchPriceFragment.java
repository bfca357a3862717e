/*
 * Displays a paged list of commodity search results sorted by price, and lets the user add listed
 * items to the shopping cart. An EventBus message with id 2 supplies the keyword and sort status,
 * resets paging and starts the refresh layout. The layout's refresh and load-more listeners call
 * loadCommodityList, which sends a request map to the presenter. The view callbacks
 * showCommodities and showEmpty use the shared pageNo, loadMore and commodities state to replace
 * or append rows and to close the refresh layout. The adapter and the refresh listeners exist only
 * after the delayed task in lazyLoad has run initRecyclerView.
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
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.contract.CommodityGridView;
import com.cyvitec.fresh_arrive.di.component.DaggerSearchPriceComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MessageSearch;
import com.cyvitec.fresh_arrive.mvp.model.entity.TabSearchBean;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchPricePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;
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
 * 搜索商品列表的fragment
 */
public class SearchPriceFragment extends BaseStateFragment<SearchPricePresenter> implements CommodityGridView{
    /**
     * Created in initRecyclerView and null until then; appendCommodities and setCommodities call
     * notifyDataSetChanged on it without a null check.
     */
    private SearchCommodityAdapter adapter = null;

    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    StateLayout mStateLayout;


    /**
     * The same list instance is handed to the adapter, so its contents are changed in place with
     * clear and addAll rather than the field being reassigned.
     */
    private List<Commodity> commodities = new ArrayList<>();
    /**
     * Taken from the tab's status in getEventBusMsg and sent unchanged as the "priceSort" request
     * parameter; it is 0 until the first message arrives.
     */
    private int priceSort;
    /**
     * Search text from the last handled EventBus message; it is null before any message and is
     * sent as "keyword".
     */
    private String keyword;

    @BindView(R.id.ll_null)
    LinearLayout llNull;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Last tab received with an id-2 message; only its status is read here.
     */
    private TabSearchBean tabSearchBean;
    /**
     * Next page number to request. It is reset to 1 on every refresh and advanced only after a
     * non-empty page arrives, and it is 0 until the first reset.
     */
    private int pageNo;
    /**
     * Records whether the request in flight appends a page (true) or replaces the list (false);
     * showCommodities reads it to choose between those paths.
     */
    private boolean loadMore;


    public static SearchPriceFragment newInstance() {
        SearchPriceFragment fragment = new SearchPriceFragment();
        return fragment;
    }

    /**
     * Data pushed through this hook is ignored; all input arrives through the EventBus subscriber.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_commodity, container, false);
    }


    /**
     * Left empty; view setup is deferred to lazyLoad.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    @Override
    public void lazyLoad() {
        // The 50 ms post on the refresh layout defers setup to a later pass of the main loop. It
        // then shows the loading state, wires the state layout's refresh listener to reload page
        // 1, and builds the list.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showLoading(R.drawable.icon_loading2);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadMore = false;
                        pageNo = 1;
                        loadCommodityList();
                    }

                    @Override
                    public void onRetry() {
                    }
                });
                // Runs after the state-layout listener is set, so the adapter and the refresh and
                // load-more listeners come into existence only at this point.
                initRecyclerView();
            }
        }, 50);
    }


    /**
     * Returns early while the presenter has not been injected. Otherwise it sets replace mode and
     * page 1, then calls autoRefresh so that the OnRefreshListener installed in initRefreshLayout
     * carries out the load.
     */
    public void resetAndRefresh() {
        if (mPresenter == null) {
            return;
        }
        loadMore = false;
        pageNo = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the query from the current paging and sort fields. Example: after a reset and one
     * non-empty page, pageNo is 2, so the next load-more requests page 2 with 10 items.
     */
    public void loadCommodityList() {
        refreshLayout.autoRefresh();
        Map<String, Object> map = new HashMap<>();
        // orderTime comes from the application instance at call time, so every page request
        // carries the current value.
        map.put("orderTime", App.getInstance().getOrderTime2());
        map.put("keyword", keyword);
        map.put("pageNo", pageNo);
        // The page size is fixed at 10 and saleSort is always 0; only priceSort varies the
        // ordering.
        map.put("pageSize", 10);
        map.put("saleSort", 0);
        map.put("priceSort", priceSort);
        // Fire-and-forget: this method returns before the results arrive, and the outcome is
        // handled by the showCommodities and showEmpty overrides.
        mPresenter.searchByPrice(map);
    }

    /**
     * Configures the refresh layout before attaching the adapter, which is backed by the shared
     * commodities list, and then registers the row and child click listeners.
     */
    public void initRecyclerView() {
        initRefreshLayout();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchCommodityAdapter(getActivity(), commodities, this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);
    }



    public void initRefreshLayout(){
        ImageView imageView = new ImageView(mContext);
        imageView.setBackgroundResource(R.drawable.icon_loading4);
        imageView.setLayoutParams(new android.view.ViewGroup.LayoutParams(300, 300));
        // The null check matters because the ButterKnife binding nulls refreshLayout when the
        // binding is cleared.
        if (refreshLayout != null) {
            // With this disabled, a result list shorter than the screen never triggers load-more.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Defers by 50 ms, then switches to replace mode at page 1 before loading.
                    refreshLayout.getLayout().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            loadMore = false;
                            pageNo = 1;
                            loadCommodityList();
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
                            // pageNo is left unchanged because it already points past the last
                            // non-empty page; if the previous load-more came back empty, the same
                            // page is requested again.
                            loadMore = true;
                            loadCommodityList();
                        }
                    }, 50);
                }
            });
        }

    }


    /**
     * Handles a row tap. A tap is accepted only if more than 1000 ms have passed since the last
     * accepted tap: with taps at 0 ms, 800 ms and 1200 ms, the second is ignored and the third
     * opens a page.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > 1000) {
                lastClickTime = currentTime;
                Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) {
                    return;
                }
                if (commodity.getIsAd() == 1) { //如果isAd==1表示是广告
                    // Only target types 1, 2 and 4 navigate; any other value falls through the
                    // switch and does nothing.
                    switch (commodity.getTargetType()) {
                        case 1: //跳转到商品列表页
                            MainActivity.openCategory(getActivity(), false, commodity.getFirstLevel(), commodity.getSecondLevel());
                            break;
                        case 2: //跳转到html页
                            // The timestamp and token are signed together with a fixed prefix by
                            // SignUtils.sign. All three values are appended as query parameters,
                            // using & when the URL already contains '?' and ? otherwise; for
                            // example, "page?a=1" gets "&token=..." while "page" gets
                            // "?token=...".
                            String timex = "" + System.currentTimeMillis();
                            String token = App.getInstance().getToken();
                            String signature = SignUtils.sign("YOUR_APP_SIGN_KEY" + timex + token);
                            if (commodity.getTargetTypeUrl() != null && commodity.getTargetTypeUrl().contains("?")) {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + timex + "&signature=" + signature, true, false);
                            } else {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + timex + "&signature=" + signature, true, false);
                            }
                            break;
                        case 4: //跳转到单商品页
                            // An ad without a target id leaves the user on this screen.
                            if (commodity.getTargetTypeId() == null) {
                                return;
                            }
                            CommodityActivity.openCommodity(getActivity(), commodity.getTargetTypeId(), false);
                            break;
                    }
                } else {
                    // A regular commodity opens its detail page by its string id.
                    CommodityActivity.openCommodity(getActivity(), commodity.getCommodityIdStr(), false);
                }
            }
        }
    };
    /**
     * Handles a tap on a row's child view. Ads are ignored, and items that cannot be ordered show
     * an out-of-stock toast. Orderable items go through ShopCartHelper.addToCartFromViews; the
     * helper gets the view's tag and the activity's cart layout when hosted by
     * SearchShopNewActivity, and the tapped view with no cart layout otherwise.
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Commodity commodity = (Commodity) adapter.getItem(position);
            if (commodity == null) {
                return;
            }
            if (commodity.getIsAd() == 1) { //如果isAd==1表示是广告
                //不做处理
            } else {
                if (commodity.isCanOrder()) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof SearchShopNewActivity) {
                        ShopCartHelper.addToCartFromViews(SearchPriceFragment.this, commodities.get(position), SearchPriceFragment.this, (View) view.getTag(), ((SearchShopNewActivity) activity).getCartLayout(), false, new AmountListener() {
                            @Override
                            public void onAmountChanged(boolean success, double newAmount) {
                                //返回-100000.0时标记商品不可下单
                                if (newAmount == -100000.0) {
                                    // Re-reads the row from the adapter at the same position,
                                    // marks it not orderable and redraws only that row, so the
                                    // next tap on it shows the out-of-stock toast.
                                    Commodity commodity = (Commodity) adapter.getData().get(position);
                                    commodity.setCanOrder(false);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                    } else {
                        ShopCartHelper.addToCartFromViews(SearchPriceFragment.this, commodities.get(position), SearchPriceFragment.this, view, null, false, new AmountListener() {
                            @Override
                            public void onAmountChanged(boolean success, double newAmount) {
                                if (newAmount == -100000.0) {
                                    // Same handling as the SearchShopNewActivity branch: mark the
                                    // row not orderable and refresh just that position.
                                    Commodity commodity = (Commodity) adapter.getData().get(position);
                                    commodity.setCanOrder(false);
                                    adapter.notifyItemChanged(position);
                                }
                            }
                        });
                    }
                } else {
                    ResourceUtils.showToast(App.getInstance(), "商品库存不足");
                }

            }
        }
    };


    /**
     * Adds the page to the end of the shared list and redraws the whole list.
     */
    public void appendCommodities(List<Commodity> commodities) {
        this.commodities.addAll(commodities);
        adapter.notifyDataSetChanged();
    }


    /**
     * Replaces the list contents. A null argument is treated as an empty page, so the list ends up
     * cleared.
     */
    public void setCommodities(List<Commodity> commodities) {
        this.commodities.clear();
        if (commodities == null) {
            this.commodities.addAll(new ArrayList<>());
        } else {
            this.commodities.addAll(commodities);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread for the "TAG_REFRESH_SEARCH_PAGE" tag. Messages with any id
     * other than 2 are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_REFRESH_SEARCH_PAGE")
    public void getEventBusMsg(MessageSearch message) {
        if (message.getmId() == 2) {
            tabSearchBean = message.getmTabs();
            keyword = message.getmSearchKey();
            // The tab's status becomes the price sort order used by every following page request.
            priceSort = tabSearchBean.getStatus();
            // Scrolls back to the top and restores the list over the empty-state view before
            // loading, so a new search never starts in the middle of the old results or behind the
            // empty view.
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            mStateLayout.showLoading(R.drawable.icon_loading2);
            resetAndRefresh();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts the fragment into EventBus delivery, which is what lets
        // getEventBusMsg receive messages.
        return true;
    }

    @Override
    public void showCommodities(List<Commodity> commodities, boolean hasMore) {
        mStateLayout.showContentView();
        if (StringUtils.isEmpty(commodities)) {
            if (!loadMore) {
                mRecyclerView.setVisibility(View.GONE);
                llNull.setVisibility(View.VISIBLE);
            }
            if (loadMore) {
                if (!hasMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            // Advances only when rows arrived, so pageNo always names the next page not yet shown.
            pageNo++;
            if (loadMore) {
                if (!hasMore) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Rows are appended after the footer state is set, so the no-more-data footer is
                // already in place when the new rows render.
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
                // A refresh replaces everything shown with the first page.
                setCommodities(commodities);
            }
        }
    }


    /**
     * Loading indicators are handled by mStateLayout and the refresh layout, so this and
     * hideLoading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // checkNotNull throws on a null intent before the activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Called when a request yields nothing usable. It closes both the refresh and the load-more
     * animations. The error view replaces the content only when no rows are on screen, so rows
     * already loaded stay visible after a failed load-more.
     */
    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (commodities.size() == 0) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                // The messages read "oops, loading failed" and "oops, no signal"; which one is
                // shown, and with which icon, depends on whether a network is available.
                mStateLayout.showErrorView(R.drawable.blankpage_icon_loading2, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.drawable.blankpage_icon_signal2, "矮油，信号木有了");
            }
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects the
        // fragment. Until this runs, mPresenter is null, which is why resetAndRefresh checks it.
        DaggerSearchPriceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectSearchPriceFragment(this);
    }
}
