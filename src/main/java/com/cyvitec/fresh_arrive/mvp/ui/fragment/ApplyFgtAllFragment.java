/*
 * Shows the after-sale complaint list fetched with an empty status value and lets the user cancel
 * a whole complaint or one commodity of it. lazyLoad calls initViews, which wires the state
 * layout, the header-wrapped adapter, the row click and pull-to-refresh, and then requests data.
 * The presenter answers through showApplyPersons and showTip. A successful cancel reloads the list
 * and posts an after-sale change with body 0, and changes posted with other bodies make
 * onApplyDataAll reload. applyPersonList feeds both the rows and the position lookups of the two
 * cancel paths.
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
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.ApplyPersonView;
import com.cyvitec.fresh_arrive.di.DaggerApplyFgtAllComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtAllPresenter;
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

public class ApplyFgtAllFragment extends BaseStateFragment<ApplyFgtAllPresenter>
        implements ApplyPersonView {

    /**
     * These three fields are assigned by ApplyFgtAllFragment_ViewBinding and are null before
     * binding and after unbind.
     */
    @BindView(R.id.mRecyclerView)
    WrapRecyclerView mRecyclerView;

    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until initViews runs, and onApplyDataAll checks it before reloading.
     */
    private RvAdapter rvAdapter;

    /**
     * Wraps rvAdapter so a header can sit above the rows; the RecyclerView holds this adapter, so
     * this is the one notified after new data.
     */
    private WrapRecyclerAdapter wrapAdapter = null;

    /**
     * Starts empty; showApplyPersons replaces the reference with each non-empty result, and both
     * cancel paths index it by row position.
     */
    private List<ApplyPersonBean> applyPersonList = new ArrayList<>();

    private View emptyView;

    private TextView tipText;

    public static ApplyFgtAllFragment newInstance() {
        return new ApplyFgtAllFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_complaint_all, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * All view setup and the first request wait until this runs, so the fragment has no adapter
     * before then.
     */
    @Override
    public void lazyLoad() {
        initViews();
    }

    /**
     * Cancels a single commodity by sending operationType false with the complaint id and that
     * commodity's id, price, delivered quantity and returned quantity. For example, position 2
     * with childPosition 0 picks the first commodity of the third complaint in applyPersonList. An
     * index outside the current list throws IndexOutOfBoundsException.
     */
    public void rejectCommodity(int position, int childPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("operationType", false);
        map.put("complainId", applyPersonList.get(position).getComplainId());
        map.put("commodityId", applyPersonList.get(position).getComplaintCommodityList().get(childPosition).getCommodityId());
        map.put("commodityPrice", applyPersonList.get(position).getComplaintCommodityList().get(childPosition).getCommodityPrice());
        map.put("realDeliveryQuantity", applyPersonList.get(position).getComplaintCommodityList().get(childPosition).getRealDeliveryQuantity());
        map.put("realReturnQuantity", applyPersonList.get(position).getComplaintCommodityList().get(childPosition).getRealReturnQuantity());

        mPresenter.cancelComplaint(map);
    }

    /**
     * Sends status as an empty string, where the Dai tab sends "1"; the reply arrives in
     * showApplyPersons.
     */
    public void loadComplaintList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "");
        mPresenter.loadApplyPersons(map);
    }

    public void initViews() {

        mStateLayout.setEmptyImage(R.drawable.icon_empty);
        // onRetry is empty, so only a refresh from the state layout reloads the list.
        mStateLayout.setRefreshListener(
                new StateLayout.RefreshListener() {
                    @Override
                    public void onRetry() {

                    }

                    @Override
                    public void onRefresh() {
                        loadComplaintList();
                    }
                });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        this.mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the shared list, this fragment and the value 0, where the Dai tab
        // passes 1.
        this.rvAdapter = new RvAdapter(mContext, this.applyPersonList,this,0);
        this.wrapAdapter = new WrapRecyclerAdapter(this.rvAdapter);
        this.mRecyclerView.setAdapter(this.wrapAdapter);

        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because addHeaderView adds it; it holds both the hint text and the empty layout.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_tab_layout, this.mRecyclerView, false);
        this.tipText = inflate.findViewById(R.id.empty_desc);
        tipText.setText("可查询3个月售后订单");
        this.emptyView = inflate.findViewById(R.id.empty_layout);
        this.wrapAdapter.addHeaderView(inflate);

        // A row click cancels the whole complaint by sending operationType true and only the
        // complaint id, looked up by position in applyPersonList.
        this.rvAdapter.setOnClickListener((view, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("operationType", true);
            map.put("complainId", applyPersonList.get(position).getComplainId());
            mPresenter.cancelComplaint(map);
        });

        initRefreshLayout();
        loadComplaintList();
    }

    /**
     * Only pull-down refresh is enabled here; the null check skips setup when the layout was not
     * bound.
     */
    public void initRefreshLayout() {
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(refresh ->
                    refresh.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh.finishRefresh();
                            loadComplaintList();
                        }
                    }, 100));
        }
    }

    @Override
    public void killMyself() {

    }

    // Changes posted by this tab itself (body 0) are skipped
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_AFTER_SALE_CHANGE")
    public void onApplyDataAll(MessageEvent event) {
        if ((int) event.getBody() != 0 && rvAdapter != null) {
            loadComplaintList();
        }
    }

    /**
     * The content view is shown first and then swapped for the empty view on an empty result; that
     * early return leaves applyPersonList and the adapter as they were.
     */
    @Override
    public void showApplyPersons(List<ApplyPersonBean> applyPersonBeanList) {
        mStateLayout.showContentView();
        if (StringUtils.isEmpty(applyPersonBeanList)) {
            mStateLayout.showEmptyView();
            return;
        }
        // The list and the adapter must get the same data; otherwise clicks and rejectCommodity
        // would index rows other than the ones shown.
        this.applyPersonList = applyPersonBeanList;
        rvAdapter.setApplyPersons(applyPersonBeanList);
        wrapAdapter.notifyDataSetChanged();
        this.tipText.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerApplyFgtAllComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().injectApplyFgtAllFragment(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(ParseErrorThrowableEntity parseErrorThrowableEntity) {
        ToastUtils.showToast(mContext, parseErrorThrowableEntity.getMsg());
    }

    @Override
    public void showTip(String result) {
        // Only the string "true" counts as success; any other result is ignored, and a null result
        // throws NullPointerException.
        if (result.equals("true")) {
            ToastUtils.showToast(mContext, "取消成功！");
            loadComplaintList();
            // Posts body 0 so the other tabs reload, while onApplyDataAll skips it here because
            // the list was just reloaded.
            EventBusPoster.postAfterSaleChange(0);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
