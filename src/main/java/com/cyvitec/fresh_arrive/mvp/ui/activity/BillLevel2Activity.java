/*
 * Shows the second-level bill list for one first-level bill that arrives through the intent,
 * loading it from the presenter 20 rows per page. initData reads the BillLevel1 extra, builds the
 * list, binds listeners and then calls autoRefresh, whose onRefresh callback calls
 * refreshFirstPage and then requestBills. Results come back through showBillLevel2, and showNoData
 * only ends the indicators. The page field is shared by the refresh and load-more paths, and
 * showBillLevel2 reads it to decide whether to replace or append rows. Tapping a row's generate or
 * complain view opens BillLevel3Activity with that row's bill.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.contract.BillLevel2View;
import com.cyvitec.fresh_arrive.di.DaggerBillLevel2Component;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel2Presenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BillLevel2Adapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillLevel2Activity extends BaseActivity<BillLevel2Presenter> implements BillLevel2View {
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.smart_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BillLevel2Adapter adapter;
    /**
     * Read from the "Bean_BillLevel1" extra. It supplies the store name and date in the header,
     * and the uid and calcDate sent with every page request.
     */
    private BillLevel1 level1Bill;
    /**
     * Set to 1 on refresh and incremented before each load-more request, so it already holds the
     * new page while that response is pending.
     */
    private int page;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_level2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This key must match the one written by start below.
        level1Bill = (BillLevel1) getIntent().getSerializableExtra("Bean_BillLevel1");
        initRecyclerView();
        // The order matters. initRecyclerView must create the adapter before bindListeners
        // attaches its click listener. showBillInfo comes last because its autoRefresh fires the
        // refresh listener bound here.
        bindListeners();
        showBillInfo();
    }

    private void bindListeners() {
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 点击左侧按钮
                if (action == 2) {
                    finish();
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BillLevel2 bill = (BillLevel2) adapter.getItem(position);
                // Only these two views react; a tap elsewhere in the row does nothing. The row's
                // bill is given the level-1 uid and store name, so BillLevel3Activity can send
                // that uid in its requests and show the store name in its header.
                if (view.getId() == R.id.tv_bill_generate || view.getId() == R.id.tv_complain) {
                    bill.setUid(level1Bill.getUid());
                    bill.setStoreName(level1Bill.getStoreName());
                    BillLevel3Activity.start(BillLevel2Activity.this, false, bill);
                }
            }
        });
    }

    private void showBillInfo() {
        if (level1Bill != null) {
            tvStoreName.setText(level1Bill.getStoreName());
            tvDate.setText(level1Bill.getBillDate());
        }
        // The first load runs through the onRefresh callback, so no separate initial request is
        // made.
        mSmartRefreshLayout.autoRefresh();
    }

    private void finishRefreshAndLoad() {
        // The view fields are nulled when the bindings are cleared, so a response that arrives
        // after that returns here.
        if (mSmartRefreshLayout == null) {
            return;
        }

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 请求账单结算信息
     *
     * @param page 页码
     */
    private void requestBills(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", level1Bill.getUid());
        params.put("calcDate", level1Bill.getCalcDate());
        // This page size must stay equal to the 20 in showBillLevel2, because a full page is what
        // keeps load-more enabled.
        params.put("pageSize", 20);
        params.put("pageNo", page);
        mPresenter.loadBillLevel2(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // 10dp spacing is passed for every side of the decoration.
        int space = ScreenUtils.dpToPx(10);
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(space, space, space, space));

        adapter = new BillLevel2Adapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillLevel2Component
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showNoData() {
        // Only the refresh and load-more indicators stop; the rows and the load-more setting stay
        // as they were.
        finishRefreshAndLoad();
    }

    @Override
    public void showBillLevel2(List<BillLevel2> bills) {
        // The first page, or a null list, replaces the adapter contents, and later pages are
        // appended. For example, after two load-mores page is 3, and 20 returned rows go below the
        // existing 40.
        if (page <= 1 || bills == null) {
            adapter.setNewInstance(bills);
        } else {
            adapter.addData(bills);
        }
        finishRefreshAndLoad();
        // For example, 20 rows on page 3 keep load-more on, while 7 rows or a null list turn it
        // off.
        mSmartRefreshLayout.setEnableLoadMore(bills != null && bills.size() >= 20);
    }

    private void loadNextPage() {
        page = page + 1;
        requestBills(page);
    }

    private void refreshFirstPage() {
        page = 1;
        requestBills(page);
    }

    /**
     * When finish is true, the calling activity closes right after launching this one.
     */
    public static void start(Activity activity, boolean finish, BillLevel1 bills) {
        Intent intent = new Intent(activity, BillLevel2Activity.class);
        intent.putExtra("Bean_BillLevel1", bills);
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }
}
