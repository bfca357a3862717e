/*
 * Runs the home screen. initData wires the pull-to-refresh, the state layout's retry, the slot
 * label and the tab-pager pair, then redraws any cached payload and calls refresh. refresh either
 * fetches delivery slots first or loads the page directly, and the presenter answers through
 * showDeliveryTimes, showHome, showCounts and showTip. The static home field is shared across
 * instances and decides whether a failed load shows the error view. The refreshing flag is set by
 * a pull and cleared when a page or tip arrives; while it is set, the loading dialog stays hidden
 * here and in the commodity pages.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ShowTimeUtils;
import com.cyvitec.fresh_arrive.contract.HomeView;
import com.cyvitec.fresh_arrive.di.DaggerHomeComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeAd;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeCoupons;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeMsg;
import com.cyvitec.fresh_arrive.mvp.model.entity.HomeTab;
import com.cyvitec.fresh_arrive.mvp.model.entity.Model;
import com.cyvitec.fresh_arrive.mvp.model.entity.SelectItem;
import com.cyvitec.fresh_arrive.mvp.presenter.HomePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.HomeViewPagerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CouponDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DeliveryTimeDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.HomeTabView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ImageDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.LazyViewPager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MessageDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页: the delivery slot, the unread-message dot, the header picture, the pop-ups of the home
 * payload, and its "猜你喜欢" tabs, each tab a HomeCommodityFragment page.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    /**
     * The pull-to-refresh container. finishRefresh is called on both the success path and the
     * failure path, so its header never keeps spinning.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.iv_topImage)
    ImageView iv_topImage;
    @BindView(R.id.rl_floatSearch)
    ConstraintLayout rl_floatSearch;
    @BindView(R.id.iv_floatMessage)
    ImageView iv_floatMessage;
    /**
     * Badge holding the summed unread counts; it is hidden when the sum is zero.
     */
    @BindView(R.id.tv_floatRedPoint)
    TextView tv_floatRedPoint;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * The tab strip and the pager follow each other both ways: a tab tap moves the pager and a
     * swipe moves the tab.
     */
    @BindView(R.id.tabView)
    HomeTabView mTabView;
    @BindView(R.id.viewPager)
    LazyViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;
    /**
     * Label for the current delivery slot. Tapping it fetches the slots with isCallback true, so
     * the picker opens instead of the page reloading.
     */
    @BindView(R.id.float_time)
    TextView float_time;

    /**
     * The last home payload, shared by every instance so a recreated tab shows it at once. Logout
     * clears it, so the next user never sees the previous one's page.
     */
    private static Home home;
    /**
     * True during a pull-to-refresh, whose own header shows progress instead of the dialog.
     */
    private boolean refreshing;
    /**
     * Kept so that an open picker can be dismissed before a new one replaces it.
     */
    private DeliveryTimeDialog deliveryTimeDialog;

    /**
     * Drops the cached payload. After this, initData draws nothing until a load returns, and a
     * load that fails shows the error view.
     */
    public static void clearData() {
        home = null;
    }

    /**
     * Asked by the commodity pages before they open the loading dialog.
     */
    public boolean shouldShowLoading() {
        // Example: during a pull refreshing is true, so this returns false even while resumed, and
        // the pull header is the only progress shown.
        return !refreshing && isResumed();
    }

    /**
     * Without a delivery slot the slots are fetched first (two silent retries); showDeliveryTimes
     * then loads the page. The unread count needs a login.
     */
    public void refresh() {
        // The presenter is null until injection, so the call does nothing then instead of
        // throwing.
        if (mPresenter == null) return;
        // getOrderTime2 being null means no slot is chosen yet, and the page needs a slot.
        if (App.getInstance().getOrderTime2() == null) {
            mPresenter.loadDeliveryTimes(false, 2);
        } else {
            mPresenter.loadHome();
        }
        if (App.getInstance().isLoggedIn()) {
            // Runs alongside the page request rather than after it, so the badge may update before
            // or after the page does.
            mPresenter.loadUnreadCounts();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this fragment as its view, so the presenter's answers arrive in
        // the show methods below.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the slot label from the stored App values before any request, so a known slot
        // shows at once.
        showDeliveryTime();
        refreshLayout.setOnRefreshListener(layout -> {
            // Set before refresh so that showLoading, which runs during the requests, sees the
            // pull in progress.
            refreshing = true;
            refresh();
        });
        rl_floatSearch.setOnClickListener(v -> startActivity(new Intent(mContext, SearchShopNewActivity.class)));
        // Passing true makes showDeliveryTimes open the picker instead of loading the page.
        float_time.setOnClickListener(v -> mPresenter.loadDeliveryTimes(true, 0));
        // The pull inside the state layout and its retry button both rerun the full refresh.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {
                refresh();
            }
        });
        // A tap selects the page here; the page listener below moves the tab when the user swipes.
        mTabView.setOnTabSelectListener((tabView, position) -> mViewPager.setCurrentItem(position));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabView.setCurrentItem(position);
            }
        });
        // A payload cached by an earlier instance is drawn at once, so a recreated tab is not
        // blank until the fresh request returns.
        if (home != null) {
            showPage(home);
        }
        refresh();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void showDeliveryTime() {
        // The slot alias and the range text are joined with no separator, so any spacing has to
        // come from the App values themselves.
        float_time.setText(" 送货日期:" + App.getInstance().getAnotherName2() + App.getInstance().getDeliveryTimeRangeText());
    }

    @Override
    public void showHome(Home home) {
        // The cache is overwritten even with null, so a null payload followed by a failed load
        // shows the error view.
        HomeFragment.home = home;
        if (home == null) return;
        showPage(home);
        // Pop-ups appear only for a fresh payload; drawing the cached payload in initData does not
        // show them again.
        showPopups(home);
    }

    /**
     * The header picture, the cart badge, and one tab and commodity page per "猜你喜欢" position.
     */
    private void showPage(Home home) {
        // Every page draw ends a pull, whether the page came from the cache or the network.
        refreshing = false;
        refreshLayout.finishRefresh();
        mStateLayout.showContentView();
        GlideImageHelper.loadImage(mContext, iv_topImage, home.getHomeBgHeadPic());
        MainActivity.saveIndex(home.getShoppingCartCount());

        List<SelectItem> tabs = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        if (home.getItems() != null) {
            for (Model model : home.getItems()) {
                // Only recommend-type models that have a position list produce tabs; every other
                // model is skipped.
                if (model.getType() != Model.TYPE_RECOMMEND || model.getFavorXPositionList() == null) continue;
                for (HomeTab tab : model.getFavorXPositionList()) {
                    SelectItem item = new SelectItem();
                    item.setId(tab.getId());
                    item.setObject(tab);
                    tabs.add(item);
                    HomeCommodityFragment page = HomeCommodityFragment.newInstance();
                    page.setData(tab);
                    // pages.size() taken before the add is this page's index: the first tab gets 0
                    // and the second gets 1, matching the pager positions.
                    page.bindTabView(mTabView, mViewPager, pages.size());
                    pages.add(page);
                }
            }
        }
        // With no tabs, the tabs and adapter already on screen stay as they were.
        if (tabs.isEmpty()) return;
        mTabView.setTabs(tabs);
        // Each draw replaces all the pages with a new adapter, whose fragments live in this
        // fragment's child manager.
        mViewPager.setAdapter(new HomeViewPagerAdapter(getChildFragmentManager(), pages));
    }

    /**
     * The ad and message pop-ups show again only after their rate in hours; the coupon notice is
     * marked read on the server once shown.
     */
    private void showPopups(Home home) {
        HomeAd ad = home.getPopupAdAppODTO();
        if (ad != null && ShowTimeUtils.shouldShowAd(mContext, ad.getAdId(), ad.getAdPopupRate())) {
            new ImageDialog.Builder(mContext).setContent(ad.getAdPicUrl()).build().show();
        }
        HomeMsg msg = home.getPopupMsgAppODTO();
        if (msg != null && ShowTimeUtils.shouldShowMessage(mContext, msg.getMsgId(), msg.getMsgPopupRate())) {
            new MessageDialog2.Builder(mContext).setTitle(msg.getMsgTitle()).setMessage(msg.getMsgDetails()).build().show();
        }
        HomeCoupons coupons = home.getNotify();
        // A null or empty id list shows no dialog and sends nothing to the server.
        if (coupons != null && coupons.getCouponUserIdList() != null && !coupons.getCouponUserIdList().isEmpty()) {
            new CouponDialog.Builder(mContext).setCoupons(coupons).build().show();
            mPresenter.markCouponNotifyRead(coupons.getCouponUserIdList());
        }
    }

    @Override
    public void showCounts(Map<String, Integer> counts) {
        // Sums every category and skips null counts. Example: {a:2, b:null, c:3} gives 5. A null
        // map gives 0, which hides the dot.
        int unread = 0;
        if (counts != null) {
            for (Integer count : counts.values()) {
                if (count != null) unread += count;
            }
        }
        tv_floatRedPoint.setText(String.valueOf(unread));
        tv_floatRedPoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty message means the page failed to load and its message was already shown.
     */
    @Override
    public void showTip(String message) {
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
        // A failed load also ends the pull; otherwise its header would keep spinning.
        refreshing = false;
        refreshLayout.finishRefresh();
        // If a page is already on screen it stays after a failure. Only a blank page switches to
        // the error view, whose retry calls refresh.
        if (home == null) {
            mStateLayout.showErrorView();
        }
    }

    /**
     * isCallback: the user tapped the slot label, so the picker opens; otherwise the page loads
     * for the default slot.
     */
    @Override
    public void showDeliveryTimes(boolean isCallback, List<DeliveryTime> dts, int checked) {
        // The slots are stored in App first, so that the picker and showDeliveryTime both read the
        // new values.
        App.getInstance().updateDeliveryTimes(dts);
        if (isCallback) {
            // An open picker is closed before it is replaced, so repeated taps never stack two
            // pickers.
            if (deliveryTimeDialog != null && deliveryTimeDialog.isShowing()) {
                deliveryTimeDialog.dismiss();
            }
            deliveryTimeDialog = new DeliveryTimeDialog(getContext());
            // A pick posts an event through EventBusPoster. When that event carries key 7012,
            // onRefreshDeliveryTime updates the label and reloads.
            deliveryTimeDialog.setCallback(() -> EventBusPoster.postCommonEvent());
            deliveryTimeDialog.show();
        } else {
            showDeliveryTime();
            mPresenter.loadHome();
        }
    }

    @Override
    public void showCouponNotifyRead(Boolean successful) {

    }

    /**
     * Listens on the TAG_COMMON tag, where events with any other key are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_COMMON")
    public void onRefreshDeliveryTime(MessageEvent event) {
        // Key 7012 is a new delivery slot: the page is priced for it.
        if (event.getKey() == 7012) {
            showDeliveryTime();
            refresh();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is skipped during a pull or while the fragment is not resumed, whereas
        // hideLoading dismisses without any check.
        if (shouldShowLoading()) {
            LoadingDialogManager.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before it can reach the toast.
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
}
