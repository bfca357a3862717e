/*
 * Shows one store's bill records for a chosen date range and bill type as a paged list, with
 * summary totals in a list header. initData reads the store from the intent, sets both dates to
 * today, builds the adapter with its header and footer, wires the refresh listener and loads type
 * 0. Every fresh load (tab click, pull to refresh, date pick) resets isLoadMore and pageNo before
 * it calls loadConsumeList. loadConsumeList sends one parameter map to the presenter for totals
 * and records. The presenter answers through showBillSum and showConsume, and showConsume advances
 * pageNo and turns paging on or off from the response's next-page flag.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.RechargeConsumeModule;
import com.cyvitec.fresh_arrive.di.RechargeConsumeComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillSumBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ConsumeItem;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargeConsumePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RechargeConsumeAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DateRangePickerDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeConsumeActivity extends BaseActivity<RechargeConsumePresenter> implements RechargeConsumeModule {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_expenses)
    RelativeLayout rlExpenses;
    @BindView(R.id.rl_entry)
    RelativeLayout rlEntry;
    @BindView(R.id.v_all)
    View vAll;
    @BindView(R.id.v_expenses)
    View vExpenses;
    @BindView(R.id.v_entry)
    View vEntry;
    @BindView(R.id.tv_null)
    StateLayout tvNull;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout)
    SmartRefreshLayout mStateLayout;

    TextView tvPaAmount,tvArAmount,tvBillCount;
    private String storeId, storeName, storeCode;
    /**
     * Both hold the "yyyy-MM-dd" form, first from initData and later from the picker's callback,
     * and are sent unchanged as beginTime and endTime.
     */
    private String beginDate, endDate;//开始时间和结束时间
    private int billType;//账单类型 0-全部 1-入账 2-支出
    /**
     * One-based page to request next. A fresh load sets it to 1, and showConsume adds one after
     * each response, so load-more asks for the following page.
     */
    private int pageNo;
    private RechargeConsumeAdapter adapter;
    /**
     * The list object given to the adapter at construction and again in setList. It is cleared and
     * refilled in place, never replaced.
     */
    private List<ConsumeItem> consumeList = new ArrayList<>();
    /**
     * In showConsume this decides whether a response is appended or replaces the list. In
     * loadConsumeList it also decides whether the totals are fetched again.
     */
    private boolean isLoadMore;// 是否是上拉加载更多
    private LinearLayout llFooter;
    private DateRangePickerDialog dateRangeDialog;
    /**
     * Current range copied here in applyClick just before the picker opens; the dialog receives
     * these two fields as its initial selection.
     */
    public String pickerBeginDate;
    public String pickerEndDate;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RechargeConsumeComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rch_deduction;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // storeId goes into every request map; storeCode and storeName are only used for the
        // label.
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        storeCode = getIntent().getStringExtra("storeCode");
        tvStoreName.setText(storeCode + "    " + storeName);

        // Both ends of the first range are today, so the label reads "yyyy.MM.dd-yyyy.MM.dd" with
        // the same day twice.
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
        beginDate = s.format(date);
        endDate = s.format(date);
        String dateStr = beginDate.replace("-",".") + "-" + endDate.replace("-",".");
        tvTime.setText(dateStr);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter =new RechargeConsumeAdapter(this, consumeList);
        mRecyclerView.setAdapter(adapter);

        // Inflated against the RecyclerView without attaching, so it gets list layout params; the
        // adapter adds it as a header. showBillSum later fills its three text views.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_bill, mRecyclerView, false);
        tvPaAmount = headerView.findViewById(R.id.tv_pa_amount);
        tvArAmount = headerView.findViewById(R.id.tv_ar_amount);
        tvBillCount=headerView.findViewById(R.id.tv_bill_count);
        adapter.addHeaderView(headerView);
        // showConsume toggles llFooter depending on whether more pages exist.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, mRecyclerView, false);
        llFooter=footerView.findViewById(R.id.ll_no);
        adapter.setFooterView(footerView);
        setupRefresh();
        // Highlights the "all" tab and starts the first load at page 1, totals included.
        selectBillType(0);
    }



    @OnClick({R.id.iv_back, R.id.rl_all, R.id.rl_expenses, R.id.rl_entry, R.id.ll_time})
    public void applyClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:
                // Each tab clears the rows on screen before reloading, so rows of the old type are
                // gone while the new request is pending.
                consumeList.clear();
                adapter.notifyDataSetChanged();
                selectBillType(0);
                break;
            case R.id.rl_expenses:
                consumeList.clear();
                adapter.notifyDataSetChanged();
                selectBillType(2);
                break;
            case R.id.rl_entry:
                consumeList.clear();
                consumeList.clear();
                adapter.notifyDataSetChanged();
                selectBillType(1);
                break;
            case R.id.ll_time:
                // The picker receives the range in hyphen form.
                pickerBeginDate = beginDate.replace(".", "-");
                pickerEndDate = endDate.replace(".", "-");
                showDateRangeDialog();
                break;
        }
    }

    /**
     * @param billType 账单类型 0-全部 1-入账 2-支出
     *
     */
    private void selectBillType(int billType){
        // Only the chosen tab's indicator is visible. Any value other than 1 or 2 is treated as 0.
        if (billType == 1) {
            vAll.setVisibility(View.INVISIBLE);
            vExpenses.setVisibility(View.INVISIBLE);
            vEntry.setVisibility(View.VISIBLE);
            this.billType=1;
        } else if (billType == 2) {
            vAll.setVisibility(View.INVISIBLE);
            vExpenses.setVisibility(View.VISIBLE);
            vEntry.setVisibility(View.INVISIBLE);
            this.billType=2;
        } else {
            this.billType=0;
            vAll.setVisibility(View.VISIBLE);
            vExpenses.setVisibility(View.INVISIBLE);
            vEntry.setVisibility(View.INVISIBLE);
        }
        // A tab change is always a fresh load: totals are fetched again and paging restarts at
        // page 1.
        this.isLoadMore=false;
        this.pageNo=1;
        loadConsumeList();
    }

    /**
     * Both presenter calls receive the same map. The page size is fixed at 10 rows.
     */
    private void  loadConsumeList(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("beginTime", beginDate);
        maps.put("endTime", endDate);
        maps.put("billType", billType);
        maps.put("storeId", storeId);
        maps.put("pageNo", pageNo);
        maps.put("pageSize", 10);
        // Totals are requested only on a fresh load; load-more requests keep the header that is
        // already shown.
        if(!isLoadMore){
            mPresenter.fetchBillSum(maps);
        }
        mPresenter.fetchConsumeRecords(maps);

    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null argument is rejected by Preconditions before ArmsUtils is called.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(ParseErrorThrowableEntity entity) {

    }

    public void setupRefresh() {
        // onLoadMore keeps pageNo, which showConsume already advanced, while onRefresh restarts at
        // page 1; both run through loadConsumeList.
        if (mStateLayout != null) {
            mStateLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    isLoadMore = true;
                    loadConsumeList();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    isLoadMore = false;
                    pageNo = 1;  // 重置页码
                    loadConsumeList();
                }
            });
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showBillSum(BillSumBean bean) {
        // Amounts get a ¥ prefix, and the count is placed inside a phrase that reads as "N
        // transactions".
        tvArAmount.setText("¥"+bean.getArAmount());
        tvPaAmount.setText("¥"+bean.getPaAmount());
        tvBillCount.setText("共"+bean.getBillCount()+"笔交易");
    }

    @Override
    public void showConsume(ConsumeBean result) {
        // Example with a page size of 10. A fresh load returns 10 rows and hasNextPage is true, so
        // the list holds 10 rows, pageNo goes from 1 to 2 and load-more is enabled. The next
        // pull-up requests page 2, appends its rows, and pageNo becomes 3.
        if (isLoadMore) {
            // 上拉加载更多
            mStateLayout.finishLoadMore();
            consumeList.addAll(result.getList());
        } else {
            // 下拉刷新，清空数据
            if (consumeList != null) {
                consumeList.clear();
            }
            if (result.getList() == null || result.getList().size() == 0) {
                // 没有数据时显示空状态
                tvNull.showEmptyView();
                mRecyclerView.setVisibility(View.GONE);
            }else{
                tvNull.showContentView();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mStateLayout.finishRefresh(); // 刷新完成
            // The response's rows, which can be null, are copied into the kept list. The empty
            // view shows when that list is null or has no rows.
            if (result.getList() != null) {
                consumeList.addAll(result.getList());
            }
        }
        // This runs after both branches, so pageNo always names the next page to request.
        pageNo += 1;  // 页码增加
        // 判断是否已加载完所有数据
        if (result.isHasNextPage()) {
            llFooter.setVisibility(View.GONE);
            // Load-more stays available even when the rows do not fill the screen, so a short page
            // can still be followed by the next one.
            mStateLayout.setEnableLoadMoreWhenContentNotFull(true);
            mStateLayout.setEnableLoadMore(true);
        } else {

            // 没有更多数据，禁用上拉加载
            if(consumeList == null || consumeList.size()==0){
                llFooter.setVisibility(View.GONE);
            }
            // On the last page, pull-up loading is disabled and the "no more" footer is shown.
            mStateLayout.setEnableLoadMoreWhenContentNotFull(false);
            llFooter.setVisibility(View.VISIBLE);
            mStateLayout.setEnableLoadMore(false);
        }
        // The same list object is handed back, so the adapter redraws from it.
        adapter.setList(consumeList);

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A new dialog is built on each call, starting from pickerBeginDate and pickerEndDate.
     */
    public void showDateRangeDialog() {
        // 创建日期范围选择对话框
        dateRangeDialog = new DateRangePickerDialog(this, "2000-01-01",pickerBeginDate,pickerEndDate);
        dateRangeDialog.setDateSelectedListener(new DateRangePickerDialog.OnDateRangeSelectedListener() {
            @Override
            public void onDateRangeSelected(String beginDate, String endDate) {
                // The callback's parameters shadow the fields, so the activity's fields are
                // written through the qualified this.
                RechargeConsumeActivity.this.beginDate = beginDate;
                RechargeConsumeActivity.this.endDate = endDate;
                String dateStr = beginDate.replace("-",".") + "-" + endDate.replace("-",".");
                tvTime.setText(dateStr);
                // Picking dates is a fresh load: totals and page 1 are fetched again, and the
                // current bill type is kept.
                isLoadMore = false;
                // 重置页码
                pageNo = 1;
                // 重新加载数据
                loadConsumeList();
            }
        });

        // 设置关闭监听器
        dateRangeDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // 显示对话框
        if (!dateRangeDialog.isShowing()) {
            dateRangeDialog.resetToStart();
            dateRangeDialog.show();
        }
    }
}
