/*
 * Shows one home-page tab's commodities in a two-column staggered grid, loading pages through the
 * presenter and acting on item taps. Loading starts only once initData has run and the tab has
 * been made visible: startInit and setUserVisibleHint each set a flag and call loadDataIfReady,
 * which requests page 1 and clears both flags. showCommodities takes each page, inserts one
 * placeholder item before the first item whose sales status is 3, and then replaces or appends the
 * list by page number. While this fragment is the ViewPager's current page, its scroll offset
 * drives the bound HomeTabView's alpha, and taps open category, web or detail screens or add items
 * to the cart.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.PageUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.di.HomeCommodityComponentImpl;
import com.cyvitec.fresh_arrive.contract.AmountListener;
import com.cyvitec.fresh_arrive.contract.CommodityListView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeTab;
import com.cyvitec.fresh_arrive.mvp.presenter.HomeCommodityPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.HomeNewCommodityAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.HomeTabView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.LazyViewPager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MyStaggeredGridLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements CommodityListView so the injected presenter can push pages, empty-list events and
 * loading state back here; onScrolled reads viewPager and tabView without null checks, so
 * bindTabView must be called before the list can scroll.
 */
public class HomeCommodityFragment extends BaseFragment<HomeCommodityPresenter> implements CommodityListView {

    /**
     * Set by the binding class from R.id.recyclerView and reset to null when that binding is
     * unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HomeNewCommodityAdapter adapter; // 商品列表适配器
    private HomeTab homeTab;                 // 标签类型
    /**
     * Running total of vertical scroll in pixels, summed from every onScrolled delta and reset
     * from outside through setScrollY.
     */
    private int scrollY = 0;                 // 记录滑动距离
    /**
     * Value of scrollY at the previous onScrolled call, compared with the new total to tell the
     * scroll direction.
     */
    private int lastScrollY = 0;             // 记录滑动距离
    private HomeTabView tabView;             // 自定义tabView
    private ViewPager viewPager;             // viewPager
    /**
     * Index of this fragment's page in viewPager; tab alpha is updated only while that index is
     * the current item.
     */
    private int position;                    // 当前fragment位置
    MyStaggeredGridLayoutManager layoutManager; // 布局管理器
    /**
     * Time of the last tap that was handled; taps within one second of it are dropped.
     */
    private long lastClickTime = 0;             // 点击时间
    /**
     * Last page response, kept so load-more can ask PageUtils whether a next page exists and which
     * number it has.
     */
    private BaseResponse<List<Commodity>> response; // 响应数据
    /**
     * Set by startInit; together with userVisible it gates loadDataIfReady, and both are cleared
     * once that method runs.
     */
    private boolean initPending;                 // 是否准备初始化
    private boolean userVisible;                 // 是否用户可见
    /**
     * Set just before a load-more request so the next showLoading skips the dialog; showLoading
     * clears it again.
     */
    private boolean loadingMore;                 // 是否正在加载更多数据

    // 商品点击事件监听器
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            // A tap is handled only if more than 1000 ms have passed since the last handled tap:
            // with taps at 5000, 5800 and 6100 ms, the second is dropped (800 ms gap) and the
            // third is handled (1100 ms gap).
            long t = Calendar.getInstance().getTimeInMillis();
            if (t - lastClickTime > 1000) {
                lastClickTime = t;
            } else {
                return;
            }
            Commodity commodity = (Commodity) adapter.getItem(position);
            if (commodity == null) return;

            // 根据商品类型跳转不同页面
            if (commodity.getIsAd() == 1) {
                // Ad items with isAd equal to 1 are routed by target type; any type other than 1,
                // 2 or 4 does nothing.
                switch (commodity.getTargetType()) {
                    case 1: // 跳转到分类页面
                        MainActivity.openCategory(getActivity(), false, commodity.getFirstLevel(), commodity.getSecondLevel());
                        break;
                    case 2: // 跳转到网页页面
                        // The signature is SignUtils' result over a fixed prefix followed by this
                        // timestamp and the token, and the same timestamp and token travel with it
                        // in the URL.
                        String timestamp = System.currentTimeMillis() + "";
                        String token = App.getInstance().getToken();
                        String signature = SignUtils.getSignature("YOUR_SIGN_SECRET" + timestamp + token);

                        // Appends with & when the URL already has a query string and starts one
                        // with ? otherwise; for example, page?id=7 becomes
                        // page?id=7&token=…&timestamp=…&signature=….
                        if (commodity.getTargetTypeUrl() != null && commodity.getTargetTypeUrl().contains("?")) {
                            HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "&token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                        } else {
                            HtmlActivity.launch(getActivity(), commodity.getTargetTypeUrl() + "?token=" + token + "&timestamp=" + timestamp + "&signature=" + signature, true, false);
                        }
                        break;
                    case 4: // 跳转到商品详情页面
                        // Detail ads with no target ID are ignored.
                        if (commodity.getTargetTypeId() == null) return;
                        CommodityActivity.openCommodity(getActivity(), commodity.getTargetTypeId(), false);
                        break;
                }
            } else {
                // Ordinary items open their detail screen using the commodity's string ID.
                CommodityActivity.openCommodity(getActivity(), commodity.getCommodityIdStr(), false);
            }
        }
    };

    // 商品子项点击事件监听器
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Commodity commodity = (Commodity) adapter.getItem(position);
            if (commodity == null) return;
            // Child taps on ad items are ignored, and ordinary items reach addToCart only while
            // isCanOrder is true; the View stored in the tapped child's tag is passed along as the
            // source view.
            if (commodity.getIsAd() == 1) {
                return;
            }
            // 判断商品是否可以加入购物车
            if (commodity.isCanOrder()) {
                addToCart(position, commodity, (View) view.getTag());
            }
        }
    };
    private List<Commodity> commodities = new ArrayList<>(); // 商品列表
    /**
     * Keeps the placeholder to at most one per load cycle; it is reset only when loadDataIfReady
     * requests page 1.
     */
    private boolean placeholderAdded = false; // 是否添加了占位符

    // 设置列表的监听器
    private void setListeners() {
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.getLoadMoreModule().setEnableLoadMore(true); // 开启加载更多
        adapter.setOnItemClickListener(itemClickListener);
        // Load-more fires automatically as the end is reached, but not while the loaded items
        // don't fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mPresenter != null) {
                    // Asks for the next page only when the last response reports one; loadingMore
                    // makes the resulting showLoading skip the blocking dialog.
                    if (PageUtils.hasNextPage(response)) {
                        loadingMore = true;
                        mPresenter.loadCommodities(homeTab.getId(), PageUtils.getNextPageNumber(response));
                    }
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The delta is added even while another page is current, so scrollY keeps tracking
                // this list's own offset.
                scrollY += dy;
                if (viewPager.getCurrentItem() == position) {
                    int scrollDir = 0;
                    // A total smaller than the previous one means the list moved back toward the
                    // top (direction 1); anything else, including no change, is direction 2.
                    if (scrollY < lastScrollY) {
                        // 向上滑 1
                        scrollDir = 1;
                    } else {
                        // 向下滑 2
                        scrollDir = 2;
                    }
                    // Alpha rises linearly over the first 30 px: at scrollY 15 it is 0.5 with
                    // offset 15, and from 30 px on the two values stay at 1 and 30.
                    tabView.updateTabAlpha(scrollDir, Math.min(scrollY / 30f, 1f), Math.min(scrollY, 30));
                }
                // Saved after the direction check so the next event compares against this one.
                lastScrollY = scrollY;
            }
        });
    }

    /**
     * Adds the commodity through ShopCartHelper, taking the shopping cart icon from the
     * MainActivity that AppManager finds.
     */
    private void addToCart(int position, Commodity commodity, View view) {
        if (commodity == null) return;
        Activity activity = AppManager.getAppManager().findActivity(MainActivity.class);
        MainActivity mainActivity = null;
        if (activity != null) {
            mainActivity = (MainActivity) activity;
        }
        ShopCartHelper.addToCartFromViews(this, commodity, this, view, mainActivity.getShoppingCartIcon(), false, new AmountListener() {
            @Override
            public void onAmountChanged(boolean isAdd, double amount) {
                // When the reported amount is exactly -100000, the item is marked as not orderable
                // and its row redrawn, so later child taps on it skip addToCart.
                if (amount == -100000) {
                    commodity.setCanOrder(false);
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    // 标记待初始化并尝试加载数据
    private void startInit() {
        initPending = true;
        loadDataIfReady();
    }

    /**
     * Inflated with the RecyclerView's parent for layout params but not attached to it;
     * showCommodities adds it as the footer once no pages remain.
     */
    private View createEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_view, (ViewGroup) mRecyclerView.getParent(), false);
    }

    // 初始化
    private void initRecyclerView() {
        layoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two vertical columns; this gap strategy lets the manager move items between columns to
        // close gaps that appear.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dp2px(8), true,false));
        // The adapter starts empty and showCommodities fills it.
        adapter = new HomeNewCommodityAdapter(getActivity(), new ArrayList<Commodity>(), null, null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(@Nullable Object data) {
        // Stores the tab this page lists, whose ID goes into every loadCommodities call; any
        // object that isn't a HomeTab throws ClassCastException here.
        this.homeTab = (HomeTab) data;
    }

    @Override
    public void initData(@Nullable Bundle arg0) {
        // Order matters: setListeners uses the adapter that initRecyclerView creates, and the
        // listeners are in place before startInit can request the first page.
        initRecyclerView();
        setListeners();
        startInit();
    }

    public int getScrollY() {
        return scrollY;
    }

    /**
     * Lets the host restore or reset the offset; setting 0 also clears lastScrollY, so the next
     * downward scroll from the top counts as direction 2.
     */
    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
        if (scrollY == 0) {
            lastScrollY = 0;
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater arg0, @Nullable ViewGroup arg1, @Nullable Bundle arg2) {
        return arg0.inflate(R.layout.fragment_home_commodity, arg1, false);
    }

    public static HomeCommodityFragment newInstance() {
        HomeCommodityFragment fragment = new HomeCommodityFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent arg0) {
        // Builds the DI component with this fragment as its module and injects mPresenter into it.
        HomeCommodityComponentImpl.builder().appComponent(arg0).module(this).build().inject(this);
    }

    @Override
    public void showLoading() {
        // 仅在父页面允许且非加载更多时显示加载对话框
        if (((HomeFragment) getParentFragment()).shouldShowLoading() && !loadingMore) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
        loadingMore = false; // 重置标志
    }

    @Override
    public void hideLoading() {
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

    // 触发加载更多并滚动到列表底部
    @Override
    public void onListEmpty() {
        BaseQuickAdapter currentAdapter = adapter;
        // Before initData runs the adapter is null and nothing happens; otherwise the load-more
        // footer is put into its loading state and the list scrolls toward its end.
        if (currentAdapter != null) {
            currentAdapter.getLoadMoreModule().loadMoreToLoading();
            mRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
        }
    }

    // 显示商品列表
    @Override
    public void showCommodities(BaseResponse<List<Commodity>> result) {
        // Stored even when null or empty, so the next-page check below and later load-more
        // requests see this latest response.
        this.response = result;
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            // 查找列表中的目标位置
            int targetPosition = -1;
            // Finds the first item whose sales status is 3; for statuses [1, 1, 3, 3]
            // targetPosition becomes 2.
            for (int i = 0; i < response.getData().size(); i++) {
                if (response.getData().get(i).getSalesStatus() == 3) {
                    targetPosition = i;
                    break;
                }
            }

            // 目标位置存在且没有被添加过占位符
            if (targetPosition != -1 && !placeholderAdded) {
                Commodity placeCommodity = getPlaceCommodity();
                response.getData().add(targetPosition, placeCommodity);
                placeholderAdded = true;
            }

            // Pages after the first are appended, while page 1 replaces everything in the adapter.
            if (PageUtils.getCurrentPage(response) > 1) {
                adapter.addData(response.getData());
            } else {
                adapter.setNewInstance(response.getData());
            }
        }

        // Ends the load-more state whether or not this response carried data.
        adapter.getLoadMoreModule().loadMoreComplete();
        // On the last page load-more is switched off and the empty-view layout goes in as footer,
        // and only while the fragment still has an activity to inflate with.
        if (!PageUtils.hasNextPage(response)) {
            adapter.getLoadMoreModule().setEnableLoadMore(false); // 禁止上拉加载

            if (getActivity() != null) {
                View emptyView = createEmptyView();
                adapter.setFooterView(emptyView);
            }
        }
    }

    // 创建占位符商品
    private Commodity getPlaceCommodity() {
        Commodity placeCommodity = new Commodity();
        placeCommodity.setNotSupported(true); // 标记为暂不支持的占位商品
        return placeCommodity;
    }

    // 绑定tabView，viewPager，当前位置
    public void bindTabView(HomeTabView tabView, LazyViewPager viewPager, int position) {
        // The three values read by the scroll listener; the host sets them when it builds the
        // pages.
        this.tabView = tabView;
        this.viewPager = viewPager;
        this.position = position;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end of the page are reported to the analytics agent under this class's simple
        // name, paired across onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    // 当用户对该fragment可见时，加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible only marks the fragment; loading also needs startInit to have run, and
        // hiding clears the mark so the next show counts again.
        if (isVisibleToUser) {
            userVisible = true;
            loadDataIfReady();
        } else {
            userVisible = false;
        }
    }

    // 加载数据
    private void loadDataIfReady() {
        // Runs at most once per startInit: both flags are cleared after the attempt even when the
        // presenter or tab is null, so a later show does not request page 1 again.
        if (initPending && userVisible) {
            if (mPresenter != null && homeTab != null) {
                // Resetting placeholderAdded lets the new page 1 get its placeholder again.
                placeholderAdded = false;
                mPresenter.loadCommodities(homeTab.getId(), 1);
            }
            initPending = false;
            userVisible = false;
        }
    }
}
