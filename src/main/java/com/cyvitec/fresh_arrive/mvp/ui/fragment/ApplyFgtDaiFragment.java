/*
 * Shows the after-sale complaints fetched with status "1" in a plain RecyclerView and lets the
 * user cancel a whole complaint or one commodity of it. lazyLoad calls initViews, which wires the
 * state layout, the adapter, the row click and pull-to-refresh, and then requests data. The
 * presenter answers through showPersons and showTip. A successful cancel reloads the list and
 * posts an after-sale change with body 1, and changes posted with other bodies make onApplyDataDai
 * reload. Unlike the All tab, this tab has no header, no loading dialog and no explicit notify
 * after new data.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.ApplyPersonListView;
import com.cyvitec.fresh_arrive.di.DaggerApplyFgtDaiComponent;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyFgtDaiPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RvAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ApplyFgtDaiFragment extends BaseStateFragment<ApplyFgtDaiPresenter>
        implements ApplyPersonListView {

    /**
     * Bound by ApplyFgtDaiFragment_ViewBinding to the recycler id rather than mRecyclerView.
     */
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays null until initViews runs; onApplyDataDai checks it.
     */
    private RvAdapter rvAdapter;

    /**
     * Starts empty; showPersons replaces the reference with each non-empty result, and both cancel
     * paths index it by row position.
     */
    private List<ApplyPersonBean> applyPersonList = new ArrayList<>();

    public static ApplyFgtDaiFragment newInstance() {
        return new ApplyFgtDaiFragment();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_complaint_dai, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Setup and the first request wait until this runs, so the adapter does not exist before then.
     */
    @Override
    public void lazyLoad() {
        initViews();
    }

    /**
     * Cancels a single commodity by sending operationType false with the complaint id and the
     * chosen commodity's id, price, delivered quantity and returned quantity. For example,
     * position 1 with childPosition 2 picks the third commodity of the second complaint. An index
     * outside the current list throws IndexOutOfBoundsException.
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
     * Sends status "1"; the reply arrives in showPersons.
     */
    public void loadComplaintList() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", "1");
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
        // The adapter gets the shared list, this fragment and the value 1, where the All tab
        // passes 0.
        this.rvAdapter = new RvAdapter(mContext, this.applyPersonList,this,1);
        this.mRecyclerView.setAdapter(rvAdapter);
        // A row click cancels the whole complaint by sending operationType true and only its
        // complaint id.
        this.rvAdapter.setOnClickListener((view, position) -> {

            Map<String, Object> map = new HashMap<>();
            map.put("operationType", true);
            map.put("complainId", applyPersonList.get(position).getComplainId());
            mPresenter.cancelComplaint(map);
        });

        initRefreshLayout();
        loadComplaintList();
    }

    public void initRefreshLayout() {
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(false);
            // After 100 ms the refresh animation is closed and a reload is started without waiting
            // for its response; load-more stays off.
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

    // Changes posted by this tab itself (body 1) are skipped
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_AFTER_SALE_CHANGE")
    public void onApplyDataDai(MessageEvent event) {
        // Casting the body to int throws ClassCastException for a body that is not an Integer. For
        // example, a cancel on the All tab posts 0, which makes this tab reload; before lazyLoad,
        // the null adapter check skips the reload.
        if (rvAdapter != null && (int) event.getBody() != 1) {
            loadComplaintList();
        }
    }

    @Override
    public void showPersons(List<ApplyPersonBean> applyPersonList) {
        // An empty result swaps in the empty view and returns, leaving applyPersonList and the
        // adapter as they were.
        mStateLayout.showContentView();
        if (StringUtils.isEmpty(applyPersonList)) {
            mStateLayout.showEmptyView();
            return;
        }
        this.applyPersonList = applyPersonList;

        // Only setApplyPersons is called here; the list and the adapter must hold the same data so
        // that row positions index the right complaint.
        rvAdapter.setApplyPersons(applyPersonList);
    }


    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerApplyFgtDaiComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Both loading callbacks are empty, so this tab shows no loading dialog.
     */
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
    public void showError(ParseErrorThrowableEntity parseErrorThrowableEntity) {
        ToastUtils.showToast(mContext, parseErrorThrowableEntity.getMsg());
    }

    @Override
    public void showTip(String result) {
        // Only the string "true" counts as success; other results are ignored, and a null result
        // throws NullPointerException.
        if (result.equals("true")) {
            ToastUtils.showToast(mContext, "取消成功！");
            loadComplaintList();
            // Posts body 1 so the other tabs reload, while onApplyDataDai skips it here after the
            // reload just above.
            EventBusPoster.postAfterSaleChange(1);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
