/*
 * Shows paged search results for a keyword that arrives over the event bus, in a pull-to-refresh
 * list whose rows open products, category pages or web pages and can add items to the cart. A
 * MessageSearch event with id 1 stores the keyword and starts a refresh. The refresh and load-more
 * listeners set pageNo and loadMore, then requestCommodities sends the query to the injected
 * presenter. The view callbacks showCommodities and showEmpty close the pending refresh state,
 * advance pageNo and replace or append the shared commodities list the adapter displays. The
 * adapter and listeners exist only after lazyLoad's delayed setup has run.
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
import com.cyvitec.fresh_arrive.contract.CommodityListView2;
import com.cyvitec.fresh_arrive.di.SearchNumComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MessageSearch;
import com.cyvitec.fresh_arrive.mvp.presenter.SearchNumPresenter;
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
 * Acts as the CommodityListView2 view for SearchNumPresenter, which is injected in
 * setupFragmentComponent and read as mPresenter.
 */
public class SearchNumFragment extends BaseStateFragment<SearchNumPresenter> implements CommodityListView2 {

    /**
     * Created in initRecyclerView and null until lazyLoad's delayed setup runs; appendCommodities
     * and replaceCommodities call it, so they need that setup first.
     */
    private SearchCommodityAdapter commodityAdapter = null;

    /**
     * True while the current request is a load-more page and false for a refresh; showCommodities
     * uses it to choose between appending and replacing, and which refresh state to finish.
     */
    private boolean loadMore;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented only after a non-empty
     * result, e.g. a refresh that loads page 1 with items leaves it at 2 for the next load-more.
     */
    private int pageNo;
    /**
     * Set only from a MessageSearch event and sent as the keyword parameter; it stays null until
     * the first event arrives.
     */
    private String searchKeyword;

    /**
     * Backing list handed to the adapter, so adding to it or clearing it and then notifying
     * changes what the list shows; child clicks also index into it by position.
     */
    private List<Commodity> commodities = new ArrayList<>();

    /**
     * Opens the tapped row and ignores taps that come within 1000 ms of the last accepted one. Ad
     * rows route by target type: 1 opens a category in MainActivity, 2 opens a signed web page and
     * 4 opens a product by target id; other types do nothing. Non-ad rows open the product by its
     * id string.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            // Example: a tap 500 ms after an accepted tap is dropped; lastClickTime moves only on
            // accepted taps, so a burst of taps cannot keep pushing the window forward.
            final boolean isClickAllowed = currentTimeMillis - lastClickTime > 1000;
            if (isClickAllowed) {
                lastClickTime = currentTimeMillis;
                final Commodity commodity = (Commodity) adapter.getItem(position);
                if (commodity == null) return;
                if (commodity.getIsAd() == 1) {
                    switch (commodity.getTargetType()) {
                        case 1:
                            MainActivity.openCategory(getActivity(), false, commodity.getFirstLevel(), commodity.getSecondLevel());
                            break;
                        case 2:
                            // The same timestamp and token values are both signed and appended to
                            // the URL.
                            String timestamp = System.currentTimeMillis() + "";
                            String token = App.getInstance().getToken();
                            // sign the key, timestamp and token for the web page
                            String signStr = SignUtils.sign("APP_SIGN_KEY_PLACEHOLDER" + timestamp + token);
                            // Joins the parameters with & when the URL already has a query string,
                            // and otherwise starts one with ?.
                            if (commodity.getTargetTypeUrl() != null && commodity.getTargetTypeUrl().contains("?")) {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + timestamp + "&signature=" + signStr, true, false);
                            } else {
                                HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + timestamp + "&signature=" + signStr, true, false);
                            }
                            break;
                        case 4:
                            // An ad without a target id is ignored instead of opening a product.
                            if (commodity.getTargetTypeId() == null) {
                                return;
                            }
                            CommodityActivity.openCommodity(getActivity(), commodity.getTargetTypeId(), false);
                            break;
                    }
                } else {
                    CommodityActivity.openCommodity(getActivity(), commodity.getCommodityIdStr(), false);
                }
            }
        }

    };

    /**
     * Handles the add-to-cart child view of non-ad rows: orderable items go to ShopCartHelper, and
     * the others get a toast. Inside SearchShopNewActivity the button's tagged view and the
     * activity's cart layout are passed; otherwise the clicked view itself is passed with no cart
     * layout.
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Commodity commodity = (Commodity) adapter.getItem(position);
            if (commodity == null) return;
            if (commodity.getIsAd() != 1) {
                if (commodity.isCanOrder()) {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof SearchShopNewActivity) {
                        ShopCartHelper.addToCartFromViews(SearchNumFragment.this, (Commodity) commodities.get(position), SearchNumFragment.this,
                                (View) view.getTag(), ((SearchShopNewActivity) activity).getCartLayout(), false,
                                new AmountListener() {
                                    @Override
                                    public void onAmountChanged(boolean inCard, double amount) {
                                        // this amount marks the item as no longer orderable
                                        if (amount == -100000.0) {
                                            ((Commodity) adapter.getData().get(position)).setCanOrder(false);
                                            // Redraws only this row so that it shows its changed
                                            // orderable state.
                                            adapter.notifyItemChanged(position);
                                        }
                                    }
                                });
                    } else {
                        // Same call without a cart layout, for hosts other than
                        // SearchShopNewActivity.
                        ShopCartHelper.addToCartFromViews(SearchNumFragment.this, (Commodity) commodities.get(position), SearchNumFragment.this,
                                view, null, false,
                                new AmountListener() {
                                    @Override
                                    public void onAmountChanged(boolean inCard, double amount) {
                                        if (amount == -100000.0) {
                                            ((Commodity) adapter.getData().get(position)).setCanOrder(false);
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

    @BindView(R.id.rv_commodity_list)
    AutoLoadRecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_null)
    LinearLayout llNull;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;


    public SearchNumFragment() {
    }

    /**
     * Takes no arguments; the keyword comes later by event.
     */
    public static SearchNumFragment newInstance() {
        SearchNumFragment fragment = new SearchNumFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_num_list, container, false);
    }

    /**
     * Delays setup by 50 ms through the refresh layout's message queue. It then shows the loading
     * state, wires the state layout's refresh to a page-1 reload and builds the list. No request
     * is sent here: the first search waits for a keyword event or a state-layout refresh.
     */
    @Override
    public void lazyLoad() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStateLayout.showLoading(R.mipmap.pic_order_quchuwuxiao);
                mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
                    @Override
                    public void onRefresh() {
                        loadMore = false;
                        pageNo = 1;
                        // autoRefresh fires the OnRefreshListener set in initRefreshLayout, which
                        // resets the same fields again and sends the request.
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onRetry() {

                    }
                });
                initRecyclerView();
            }
        }, 50);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Does nothing until the presenter has been injected. Otherwise it starts a page-1 reload
     * through the refresh listener rather than calling requestCommodities directly.
     */
    public void resetAndRefresh() {
        if (mPresenter == null) {
            return;
        }
        loadMore = false;
        this.pageNo = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * Builds the search parameters from the current keyword and pageNo, with a fixed page size of
     * 10, and hands them to the presenter; results come back through showCommodities or showEmpty.
     */
    public void requestCommodities() {
        refreshLayout.autoRefresh();
        final Map<String, Object> params = new HashMap<>();
        params.put("orderTime", App.getInstance().getOrderTime2());
        params.put("keyword", searchKeyword);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("saleSort", 1);
        params.put("priceSort", 0);
        mPresenter.searchByNumber(params);
    }

    /**
     * Creates the adapter that appendCommodities and replaceCommodities notify, so it must run
     * before any result arrives; the refresh listeners are set up first.
     */
    public void initRecyclerView() {
        initRefreshLayout();
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        commodityAdapter = new SearchCommodityAdapter(getActivity(), commodities, this);
        mRecyclerView.setAdapter(commodityAdapter);
        commodityAdapter.setOnItemClickListener(itemClickListener);
        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);
    }

    public void initRefreshLayout() {
        ImageView view = new ImageView(mContext);
        view.setBackgroundResource(R.mipmap.pic_shalou);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(300, 300);
        view.setLayoutParams(lp);
        if (refreshLayout != null) {
            // Load-more stays off while the content does not fill the screen, so a short first
            // page cannot trigger a second page.
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    // Both listeners defer the request by 50 ms. Refresh resets to page 1 and
                    // clears loadMore; load-more keeps pageNo, which showCommodities has already
                    // advanced.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = false;
                            pageNo = 1;
                            requestCommodities();
                        }
                    }, 50);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadMore = true;
                            requestCommodities();
                        }
                    }, 50);
                }
            });
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails the precondition check before any start is tried.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component with this fragment as its view and injects
        // into this fragment; resetAndRefresh checks mPresenter to see whether this has happened.
        SearchNumComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Adds a load-more page to the shared list and redraws the whole adapter.
     */
    public void appendCommodities(List<Commodity> commodities) {
        this.commodities.addAll(commodities);
        commodityAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the list even when the new page is null, so a null result leaves it empty.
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

    /**
     * Runs on the main thread for events tagged TAG_REFRESH_SEARCH_PAGE and ignores any other id.
     * It scrolls to the top, hides the empty view and shows loading before the reload starts.
     */
    @Subscriber(tag = "TAG_REFRESH_SEARCH_PAGE", mode = ThreadMode.MAIN)
    public void getEventBusMsg(MessageSearch msg) {
        if (msg.getmId() == 1) {
            this.searchKeyword = msg.getmSearchKey();
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.setVisibility(View.VISIBLE);
            llNull.setVisibility(View.GONE);
            mStateLayout.showLoading(R.mipmap.pic_order_quchuwuxiao);
            resetAndRefresh();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Finishes the pending refresh or load-more and updates the list. An empty page on refresh
     * shows the empty view; on load-more the current rows stay and further loading stops when
     * hasMore is false. Example: a load-more on page 3 that returns 10 items with hasMore false
     * appends them, sets pageNo to 4 and disables further load-more.
     */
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
            return;
        }
        // Advances only after a non-empty page, so an empty load-more does not skip a page number.
        pageNo++;

        if (loadMore) {
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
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
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (commodities.size() == 0) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                mStateLayout.showErrorView(R.mipmap.pic_notice_error, "矮油，加载失败");
            } else {
                mStateLayout.showErrorView(R.mipmap.pic_notice_nonet, "矮油，信号木有了");
            }
        }
    }
}
