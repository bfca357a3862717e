/*
 * Shows the list of finished after-sale applications, requested with status "2", and lets the user
 * cancel or resubmit an entry. Setup is deferred to lazyLoad: initViews prepares the state layout,
 * the recycler with a header, the cancel listener and pull-to-refresh, then asks the presenter for
 * data. The presenter answers through showApplyDetails, showTip and showError. A successful cancel
 * reloads the list and posts an after-sale change event tagged 2. The subscriber ignores events
 * tagged 2 and reloads for any other tag, so other lists can trigger a refresh here without this
 * fragment reloading twice for its own cancel.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.ApplyPersonDetailView;
import com.cyvitec.fresh_arrive.di.ApplyFlgFinishComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFlgFinishPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RvAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 已结束
 */

public class ApplyFlgFinishFragment extends BaseStateFragment<ApplyFlgFinishPresenter> implements ApplyPersonDetailView {

    /**
     * Filled in by ApplyFlgFinishFragment_ViewBinding from the inflated layout and set back to
     * null when it unbinds.
     */
    @BindView(R.id.recycler_view)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.apply_finish_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout_view)
    StateLayout mStateLayout;

    /**
     * The positions passed to the cancel listener and to submitCommodityAfterSale index into this
     * list, so it must stay the list the adapter shows; showApplyDetails replaces both together.
     */
    private List<ApplyPersonBean> applyPersons = new ArrayList<>();
    private RvAdapter rvAdapter;
    private WrapRecyclerAdapter wrapAdapter = null;
    private TextView headerText;
    private View emptyHeaderView;

    /**
     * Takes no arguments, so the fragment carries no state in its Bundle.
     */
    public static ApplyFlgFinishFragment newInstance() {
        ApplyFlgFinishFragment fragment = new ApplyFlgFinishFragment();
        return fragment;
    }

    /**
     * All view setup and the first request run here rather than in initView or initData, so
     * nothing loads until the fragment is lazily shown.
     */
    @Override
    public void lazyLoad() {
        initViews();
    }

    /**
     * Resubmits one commodity of one complaint: operationType false plus the complaint id and that
     * commodity's id, price and real return and delivery quantities, read from
     * applyPersons[position].complaintCommodityList[commodityPos]. It goes through the same
     * cancelComplaint call as a cancel, and only operationType tells them apart. Both indices must
     * be in range, or get throws IndexOutOfBoundsException.
     */
    public void submitCommodityAfterSale(int position, int commodityPos) {
        Map<String, Object> params = new HashMap<>();
        params.put("operationType", false);//是否取消申请，true:取消，false:提交
        params.put("complainId", applyPersons.get(position).getComplainId());//投诉单id
        params.put("commodityId", applyPersons.get(position).getComplaintCommodityList().get(commodityPos).getCommodityId());//商品id
        params.put("commodityPrice", applyPersons.get(position).getComplaintCommodityList().get(commodityPos).getCommodityPrice());//商品原单价
        params.put("realReturnQuantity", applyPersons.get(position).getComplaintCommodityList().get(commodityPos).getRealReturnQuantity());//实退数量
        params.put("realDeliveryQuantity", applyPersons.get(position).getComplaintCommodityList().get(commodityPos).getRealDeliveryQuantity());//实配数量
        mPresenter.cancelComplaint(params);
    }

    /**
     * The result comes back asynchronously through showApplyDetails, or through showError on
     * failure.
     */
    public void requestApplyList() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", "2");
        mPresenter.loadApplyPersons(params);
    }

    /**
     * Needs the bound views, so it must run after binding. rvAdapter must exist before the header
     * is added and before the first request, because showApplyDetails writes into it.
     */
    public void initViews() {
        mStateLayout.setEmptyImage(R.drawable.img_no_origer);
        // Refreshing from the state layout reloads the list; retry does nothing.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                requestApplyList();
            }

            @Override
            public void onRetry() {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // The adapter starts with the same list instance as applyPersons and calls back into this
        // fragment for item actions.
        rvAdapter = new RvAdapter(mContext, applyPersons, ApplyFlgFinishFragment.this, 2);
        wrapAdapter = new WrapRecyclerAdapter(rvAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        // Inflated with attachToRoot false because wrapAdapter places the header as its own row,
        // not the RecyclerView directly.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_header, mRecyclerView, false);
        headerText = headerView.findViewById(R.id.tv_order_des);
        headerText.setText("可查询3个月售后订单");
        emptyHeaderView = headerView.findViewById(R.id.empty_view);

        wrapAdapter.addHeaderView(headerView);
        // A cancel sends only operationType true and the complaint id. The position is used
        // directly as an index into applyPersons.
        rvAdapter.setOnClickListener(new RvAdapter.OnCancelClickListener() {
            @Override
            public void onCancelClick(View view, int postion) {
                Map<String, Object> params = new HashMap<>();
                params.put("operationType", true);//是否取消申请，true:取消，false:提交
                params.put("complainId", applyPersons.get(postion).getComplainId());//投诉单id
                mPresenter.cancelComplaint(params);
            }
        });

        initRefreshLayout();
        requestApplyList();
    }

    public void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // After a 100 ms delay the spinner is closed before the request is sent, so it
                    // never waits for the network response.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            requestApplyList();
                        }
                    }, 100);
                }
            });
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity message) {
        ToastUtils.showToast(mContext, message.getMsg());
    }

    @Override
    public void showTip(String message) {
        // Only the exact string "true" counts as a successful cancel; any other message is ignored
        // without feedback.
        if (message.equals("true")) {
            ToastUtils.showToast(mContext, "取消成功！");
            requestApplyList();
            // Tag 2 tells this fragment's own subscriber to skip the event while other after-sale
            // lists reload.
            EventBusPoster.postAfterSaleChange(2);
        }
    }

    @Override
    public void showApplyDetails(List<ApplyPersonBean> list) {
        // The content view is shown first, and an empty or null list then switches to the empty
        // view. In that case applyPersons and the adapter keep their previous items.
        mStateLayout.showContentView();
        if (StringUtils.isEmpty(list)) {
            mStateLayout.showEmptyView();
        } else {
            headerText.setVisibility(View.VISIBLE);
            emptyHeaderView.setVisibility(View.GONE);
            this.applyPersons = list;
            rvAdapter.setApplyPersons(applyPersons);
            // The wrapper is notified rather than rvAdapter because the wrapper is what the
            // RecyclerView holds.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Arguments are checked for null before use, so a null throws at once.
     */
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

    /**
     * The event body is read as an int: 2 marks this fragment's own change and is skipped. A null
     * rvAdapter means initViews has not run yet, so no request is made.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_AFTER_SALE_CHANGE")
    public void onApplyDataAFinish(MessageEvent event) {
        if (rvAdapter != null && ((int) event.getBody()) != 2) {
            requestApplyList();
        }
    }

    /**
     * Returning true registers this fragment with the event bus, so onApplyDataAFinish receives
     * events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The component gets this fragment as the view and injects mPresenter; it must finish before
     * lazyLoad uses the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ApplyFlgFinishComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Only inflates the layout; binding and setup come later.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_applyflg_finish, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
