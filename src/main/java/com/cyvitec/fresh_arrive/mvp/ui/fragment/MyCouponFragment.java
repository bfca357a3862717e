/*
 * Lists one status of the user's coupons in a pull-to-refresh, load-more list backed by
 * MyCouponPresenter. The status comes from newInstance, is saved in the arguments bundle and read
 * back in initData, then goes to the adapter and to every loadCoupons call, where true means
 * refresh and false means next page. showCoupons takes each batch, marks the first coupon not
 * usable at the current shop as a titled entry once per refresh cycle, replaces or appends the
 * data and updates the has-more state. Child taps either toggle a coupon's shown state or open the
 * collect-order search for that coupon.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.RecyclerViewHelper;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.di.DaggerMyCouponFragmentComponent;
import com.cyvitec.fresh_arrive.contract.CouponView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.MyCouponPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchCollectOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.MyCouponFragmentAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * MyCouponFragment管理优惠券的展示和交互，
 * 包括优惠券的加载、列表显示及其点击事件的处理。
 */
public class MyCouponFragment extends BaseFragment<MyCouponPresenter> implements CouponView {

    /**
     * Set by the binding class from R.id.pullLoadMoreRecyclerView and reset to null when that
     * binding is unbound.
     */
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView mPullLoadMoreRecyclerView; // 拉取加载更多的优惠券列表
    private int couponStatus; // 优惠券状态
    private MyCouponFragmentAdapter adapter; // 优惠券适配器
    private boolean titleAdded; // 是否已为当前门店不可用的优惠券添加标题

    /**
     * 根据提供的优惠券状态创建MyCouponFragment实例。
     *
     * @param status 优惠券状态
     * @return 新的MyCouponFragment实例
     */
    public static MyCouponFragment newInstance(int status) {
        MyCouponFragment fragment = new MyCouponFragment();
        // The status goes both into the field and into the arguments, since a fragment the system
        // recreates only gets its arguments back, not field values.
        fragment.couponStatus = status;
        Bundle args = new Bundle();
        args.putInt("couponStatus", status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 停止优惠券列表的刷新状态。
     */
    public void stopRefreshing() {
        // The view is null before binding and after unbind, so the call is skipped then.
        if (mPullLoadMoreRecyclerView != null) {
            mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    /**
     * 隐藏加载指示器。
     */
    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * 处理子项的点击事件。
     *
     * @param adapter 适配器
     * @param view    被点击的视图
     * @param position 点击位置
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the two IDs registered in initData reach this method; any other ID does nothing.
        int id = view.getId();
        if (id == R.id.imgHelp) {
            // 切换展开状态
            MyCouponEntity item = (MyCouponEntity) adapter.getData().get(position);
            item.setShow(!item.isShow());
            this.adapter.notifyItemChanged(position);
            // When the last data row changes its shown state, the list scrolls to the last adapter
            // position so that row stays in view.
            if (position == this.adapter.getData().size() - 1) {
                this.mPullLoadMoreRecyclerView.getRecyclerView().smoothScrollToPosition(this.adapter.getItemCount() - 1);
            }
        } else if (id == R.id.tvGo) {
            // 跳转到凑单搜索页面
            MyCouponEntity coupon = (MyCouponEntity) adapter.getData().get(position);
            // The coupon's string ID is handed to the collect-order search.
            SearchCollectOrderActivity.launch(coupon.getIdStr(), false);
        }
    }

    /**
     * 初始化Fragment的数据，包括设置RecyclerView和适配器。
     *
     * @param savedInstanceState 先前保存的状态
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Arguments take precedence; the field set in newInstance is used only when the key is
            // missing.
            couponStatus = getArguments().getInt("couponStatus", couponStatus);
        }
        mPullLoadMoreRecyclerView.setLinearLayout();
        adapter = new MyCouponFragmentAdapter(getActivity(), new ArrayList<>(), couponStatus);
        // 10 dp spacing on three sides of each item and 0 on the fourth.
        int itemPadding = ScreenUtils.dp2px(10);
        mPullLoadMoreRecyclerView.addItemDecoration(new ListSpacesItemDecoration(itemPadding, itemPadding, 0, itemPadding));
        mPullLoadMoreRecyclerView.setAdapter(adapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next page for the same status; the third argument is an empty string in every
                // loadCoupons call here.
                mPresenter.loadCoupons(false, couponStatus, ""); // 加载更多优惠券
            }

            @Override
            public void onRefresh() {
                mPresenter.loadCoupons(true, couponStatus, ""); // 刷新优惠券
            }
        });

        // 设置子项点击事件
        adapter.addChildClickViewIds(R.id.tvGo, R.id.imgHelp);
        // Delivered only for the IDs registered on the line above.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        RecyclerViewHelper.configure(mPullLoadMoreRecyclerView);
        // The first load is a refresh, so showCoupons replaces the empty list and resets
        // titleAdded.
        mPresenter.loadCoupons(true, couponStatus, ""); // 初始加载优惠券
    }

    /**
     * 初始化视图布局。
     *
     * @param inflater 用于填充视图的LayoutInflater
     * @param container 父视图的容器
     * @param savedInstanceState 先前保存的状态
     * @return Fragment的根视图
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.my_coupon_fragment, container, false);
    }

    /**
     * 设置优惠券错误信息的提示。
     *
     * @param message 错误提示信息
     */
    @Override
    public void showCouponError(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * 注入Fragment组件的依赖。
     *
     * @param appComponent 应用组件
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the CouponView and injects mPresenter, which
        // initData uses straight away.
        DaggerMyCouponFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMyCouponFragment(this);
    }

    /**
     * 显示加载指示器。
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(getActivity());
    }

    /**
     * 启动一个Activity。
     *
     * @param intent 用于启动Activity的Intent
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * 显示提示消息。
     *
     * @param message 要显示的消息
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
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

    /**
     * 设置此Fragment的数据。
     *
     * @param data 需要设置的任意数据
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 显示优惠券列表。
     *
     * @param isRefresh 是否为刷新（替换现有数据）
     * @param coupons 优惠券列表
     * @param hasNextPage 是否有下一页
     */
    @Override
    public void showCoupons(boolean isRefresh, List<MyCouponEntity> coupons, boolean hasNextPage) {
        if (isRefresh) {
            // A refresh begins a new cycle, so the title mark may be placed again on the new data.
            this.titleAdded = false; // 重置标题添加状态
        }

        // 为第一张当前门店不可用的优惠券添加标题标记
        if (!this.titleAdded) {
            // Marks only the first coupon with curShopCanUse false in the whole loaded list: a
            // refresh of [usable, usable, unusable, unusable] marks the third, and later pages are
            // scanned only if no earlier batch had an unusable coupon.
            for (MyCouponEntity coupon : coupons) {
                if (!coupon.isCurShopCanUse()) {
                    coupon.setTitle(true); // 添加标题标记
                    this.titleAdded = true; // 更新标题添加状态
                    break; // 只添加一个标题后退出循环
                }
            }
        }

        // 根据是否刷新来更新适配器
        if (isRefresh) {
            this.adapter.setNewData(coupons); // 替换数据
        } else {
            this.adapter.addData(coupons); // 添加优惠券
        }

        // 显示空视图逻辑
        if (this.adapter.getData().isEmpty()) {
            View emptyView = this.getLayoutInflater().inflate(R.layout.empty_data_view, (ViewGroup) this.mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
            ImageView iv = emptyView.findViewById(R.id.iv);
            TextView tvPrompt = emptyView.findViewById(R.id.tv_prompt);
            iv.setImageResource(R.mipmap.empty_prompt_1); // 设置空视图图标
            tvPrompt.setText("暂无优惠券"); // 设置空视图提示语
            this.adapter.setEmptyView(emptyView); // 设置空视图
        }

        // Ends the pull or load indicator, then tells the list whether another load-more may
        // start.
        stopRefreshing(); // 停止刷新动画
        mPullLoadMoreRecyclerView.setHasMore(hasNextPage);
    }
}
