/*
 * Shows the third-level bill lines for one second-level bill that arrives through the intent, with
 * the store, date, settlement amount and complaint amount in the header. initData reads the
 * BillLevel2 extra, builds the list, binds listeners and calls autoRefresh, whose onRefresh
 * callback sends the first page request. Results come back through showBillLevel3, and showNoMore
 * only ends the indicators. Unlike the level-2 screen, the paging block in the response decides
 * whether to replace or append rows and whether load-more stays on. The local page counter does
 * not decide these.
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
import com.cyvitec.fresh_arrive.contract.BillLevel3View;
import com.cyvitec.fresh_arrive.di.DaggerBillLevel3Component;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel3Presenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BillLevel3Adapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillLevel3Activity extends BaseActivity<BillLevel3Presenter> implements BillLevel3View {
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_settlement_amount)
    TextView tvSettlementAmount;
    @BindView(R.id.tv_complaints_amount)
    TextView tvComplaintsAmount;
    @BindView(R.id.smart_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BillLevel3Adapter adapter;
    /**
     * BillLevel2Activity fills in the level-1 uid and store name before launch. The uid and
     * orderTime go into every request.
     */
    private BillLevel2 level2Bill;
    /**
     * Used only to build the pageNo of the next request. showBillLevel3 ignores it and relies on
     * the response's currentPage instead.
     */
    private int page;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_level3;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        level2Bill = (BillLevel2) getIntent().getSerializableExtra("Bean_BillLevel2");
        initRecyclerView();
        bindListeners();
        // Listeners must be bound before showBillInfo, because its autoRefresh relies on onRefresh
        // to send the first request.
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
    }

    private void showBillInfo() {
        if (level2Bill != null) {
            tvStoreName.setText(level2Bill.getStoreName());
            tvDate.setText(level2Bill.getOrderTime());
            // The yuan sign is prefixed by string concatenation, so a price that prints as 12.5
            // appears as ¥12.5.
            tvSettlementAmount.setText("¥" + level2Bill.getOrderPrice());
            tvComplaintsAmount.setText("¥" + level2Bill.getComplaintPrice());
        }
        mSmartRefreshLayout.autoRefresh();
    }

    private void finishRefreshAndLoad() {
        // Guards against callbacks that arrive after unbind has cleared the view fields.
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
        params.put("uid", level2Bill.getUid());
        // Unlike the level-2 request, this one sends orderTime, not calcDate, along with the uid.
        params.put("orderTime", level2Bill.getOrderTime());
        // Only the page size is fixed here; whether more pages exist comes back in the response.
        params.put("pageSize", 20);
        params.put("pageNo", page);
        mPresenter.loadBillLevel3(params);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // 1dp spacing is passed for every side, much tighter than the 10dp used on the level-2
        // list.
        int space = ScreenUtils.dpToPx(1);
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(space, space, space, space));

        adapter = new BillLevel3Adapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBillLevel3Component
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
    public void showNoMore() {
        finishRefreshAndLoad();
    }

    @Override
    public void showBillLevel3(BaseResponse<List<BillLevel3>> response) {
        // The indicators stop before the list changes, whatever page arrived.
        finishRefreshAndLoad();
        BaseResponse.MorePage morePage = response.getMorePage();
        // A currentPage of 1 or less replaces the list, and higher pages append. For example, a
        // response with currentPage 2 adds its rows after those of page 1.
        if (morePage.currentPage <= 1) {
            adapter.setNewInstance(response.getData());
        } else {
            adapter.addData(response.getData());
        }

        // The hasNextPage flag alone decides load-more, so a short last page and an exactly full
        // last page are handled the same way.
        if (morePage.hasNextPage) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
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
     * The extra key must match the one initData reads. When finish is true, the caller is also
     * closed.
     */
    public static void start(Activity activity, boolean finish, BillLevel2 bills) {
        Intent intent = new Intent(activity, BillLevel3Activity.class);
        intent.putExtra("Bean_BillLevel2", bills);
        activity.startActivity(intent);

        if (finish) {
            activity.finish();
        }
    }
}
