/*
 * Lazily builds a pull-to-refresh list of ApplyPersonBean entries. lazyLoad calls
 * initRecyclerView, which places an RvAdapter inside a WrapRecyclerAdapter on the bound
 * WrapRecyclerView, adds the recharge footer layout, and then configures the SmartRefreshLayout
 * through initRefreshLayout. RechargeAllFragment_ViewBinding fills the three view fields, so
 * initRecyclerView needs binding to have happened before lazyLoad. A pull gesture ends the refresh
 * animation after 100 ms and then calls putDefaultStatus. The StateLayout and cancel-click
 * listeners are registered but do nothing.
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

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.RechargeAllModule;
import com.cyvitec.fresh_arrive.di.RechargeAllComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeAllPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RvAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.BaseStateFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment passes itself as the module when building its component, which is why it implements
 * RechargeAllModule.
 */
public class RechargeAllFragment extends BaseStateFragment<RechargeAllPresenter> implements RechargeAllModule {
    /**
     * The binding class fills this field from fragment_recharge_all and sets it back to null on
     * unbind, as it does the two fields below.
     */
    @BindView(R.id.recharge_recycler_view)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    StateLayout mStateLayout;

    /**
     * The list is created at construction so RvAdapter is never handed a null list.
     */
    private List<ApplyPersonBean> applyPersons = new ArrayList<>();
    private RvAdapter rvAdapter;
    /**
     * Stays null until initRecyclerView has run.
     */
    private WrapRecyclerAdapter wrapAdapter = null;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component, with this fragment as its module, and
        // injects into this instance.
        RechargeAllComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .injectMembers(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_recharge_all, container, false);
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
        // Throws on a null message before any snackbar is shown.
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
    public boolean useEventBus() {
        // No event bus subscription is needed here, unlike SearchAllFragment.
        return false;
    }

    @Override
    public void lazyLoad() {
        // View setup waits for the lazy-load hook, so nothing is built until the base fragment
        // decides to load.
        initRecyclerView();
    }

    public void putDefaultStatus() {
        // The map exists only inside this call, with status set to an empty string.
        Map<String, Object> params = new HashMap<>();
        params.put("status", "");
    }

    public void initRecyclerView() {
        // Both StateLayout callbacks are empty, so refresh and retry from the state view have no
        // effect.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onRetry() {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        rvAdapter = new RvAdapter(mContext, applyPersons, this, 0);
        // Header views are added to the wrapper, not to RvAdapter, and the RecyclerView is given
        // the wrapper.
        wrapAdapter = new WrapRecyclerAdapter(rvAdapter);
        mRecyclerView.setAdapter(wrapAdapter);
        // Inflated against mRecyclerView so it gets layout params, but not attached, because the
        // wrapper adapter places it.
        View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recharge_footer, mRecyclerView, false);
        // The footer layout goes into the wrapper's header slot.
        wrapAdapter.addHeaderView(footView);

        rvAdapter.setOnClickListener(new RvAdapter.OnCancelClickListener() {
            @Override
            public void onCancelClick(View view, final int position) {
            }
        });

        // Refresh is configured after the adapter exists, and putDefaultStatus then runs once on
        // the first load.
        initRefreshLayout();
        putDefaultStatus();
    }

    public void initRefreshLayout() {
        // Skipped when the layout was not bound.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setEnableRefresh(true);
            // Only pull-to-refresh is enabled; this list has no paging.
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The parameter shadows the field. finishRefresh runs on the layout's message
                    // queue 100 ms later, followed by putDefaultStatus.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            putDefaultStatus();
                        }
                    }, 100);
                }
            });
        }
    }

}
