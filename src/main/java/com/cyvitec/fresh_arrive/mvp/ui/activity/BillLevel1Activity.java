/*
 * Shows a paged list of bills for one month, filtered by the chosen customers. The month lives in
 * the text of a date view inside the title bar's custom right area, and the customers are held in
 * selectedStores. Every request reads both at the moment it is made. Picking a month or returning
 * from the customer screen with request code 1000 reloads page 1. Tapping parts of a row opens the
 * level-2 screen, asks the presenter for a bill file whose URL arrives in showBillDetails, or
 * opens the bill's H5 link.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ScreenUtils;
import com.cyvitec.fresh_arrive.contract.HistoryView;
import com.cyvitec.fresh_arrive.di.DaggerBillLevel1Component;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;
import com.cyvitec.fresh_arrive.mvp.presenter.BillLevel1Presenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BillLevel1Adapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 源码：BillLevel1Activity
 * xml: activity_complaint_bill_level1
 */
public class BillLevel1Activity extends CyvitecBaseActivity<BillLevel1Presenter> implements HistoryView {

    @BindView(R.id.common_title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View rightCustomView;
    private TextView dateView;
    private ImageView dateIcon;
    /**
     * Used both to write the month into the date view and to parse it back: a four-digit year, a
     * dash, and a two-digit month.
     */
    private final String monthPattern = "yyyy-MM";

    /**
     * Stays null until the customer screen returns a list. Null or empty both mean all customers,
     * and then an empty storeIds list is sent.
     */
    private List<Store> selectedStores = null;
    private BillLevel1Adapter adapter;
    private int pageNo;

    /**
     * Shared by the date text, the date icon and the customer row. Any view other than the
     * customer row is treated as a date tap.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_customer) {
                Intent intent = new Intent(BillLevel1Activity.this, BillCustomerSelectActivity.class);
                startActivityForResult(intent, 1000);
            } else { // 日期选择
                showMonthPicker(dateView);
            }
        }
    };

    /**
     * Needs initViews first, because dateView, dateIcon and adapter are null until then.
     */
    private void bindListeners() {
        dateView.setOnClickListener(clickListener);
        dateIcon.setOnClickListener(clickListener);
        rlCustomer.setOnClickListener(clickListener);
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                if (action == 2) {
                    finish();
                }
            }
        });
        // 下拉刷新
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadFirstPage();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BillLevel1 bill = (BillLevel1) adapter.getItem(position);
                // The clicked child view decides the action. The detail or complaint link opens
                // level 2, tv_download_bill asks for the bill file URL, and tv_h5 opens the bill's H5
                // link.
                if (view.getId() == R.id.tv_bill_generate || view.getId() == R.id.tv_complain) {
                    BillLevel2Activity.start(BillLevel1Activity.this, false, bill);
                } else if (view.getId() == R.id.tv_download_bill) {
                    onBillItemAction(bill);
                } else if (view.getId() == R.id.tv_h5) {
                    openH5Page(bill);
                }
            }
        });
    }

    /**
     * The month must be set before refreshCustomerLabel, because that call starts a refresh whose
     * request reads the date text.
     */
    private void initAndLoad() {
        setDefaultDate();
        refreshCustomerLabel();
    }

    private void finishRefreshing() {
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
     * calcDate is taken from the visible text, so what the label shows is the month that gets
     * sent.
     */
    private void loadPage(int pageNo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("storeId", App.getInstance().getStoreId2());
        params.put("storeIds", getSelectedStoreIds());
        params.put("calcDate", dateView.getText().toString().trim());
        params.put("pageSize", 20);
        params.put("pageNo", pageNo);
        mPresenter.loadBillLevel1(params);
    }

    /**
     * Only starts the request. The file URL arrives later through showBillDetails.
     */
    private void onBillItemAction(BillLevel1 bill) {
        if (bill == null) {
            return;
        }
        mPresenter.loadBillDetail(bill.getUid());
    }

    /**
     * Ids keep the order of the returned selection. None are added for the all entry, because that
     * choice comes back as an empty list.
     */
    private List<String> getSelectedStoreIds() {
        List<String> ids = new ArrayList<>();
        if (selectedStores != null) {
            for (Store store : selectedStores) {
                ids.add(store.getIdStr());
            }
        }
        return ids;
    }

    /**
     * The title bar's right custom view must contain both tv_date and iv_dateIcon, or the later
     * listener setup fails on null. Each card gets 10dp of spacing on all four sides.
     */
    private void initViews() {
        rightCustomView = mTitleBar.getRightCustomView();
        dateView = rightCustomView.findViewById(R.id.tv_date);
        dateIcon = rightCustomView.findViewById(R.id.iv_dateIcon);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        int space = ScreenUtils.dp2px(10);
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(space, space, space, space));
        adapter = new BillLevel1Adapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * With isFinish true the calling activity closes after launching this one.
     */
    public static void start(Activity mContext, boolean isFinish) {
        Intent intent = new Intent(mContext, BillLevel1Activity.class);
        mContext.startActivity(intent);
        if (isFinish) {
            mContext.finish();
        }
    }

    private void loadNextPage() {
        loadPage(++pageNo);
    }


    private void reloadFirstPage() {
        pageNo = 1;
        loadPage(pageNo);
    }

    /**
     * Shows at most the first two names, joined by a comma. For example, stores A, B and C show as
     * "A,B". It always ends with a refresh, so every change of customers reloads page 1.
     */
    private void refreshCustomerLabel() {
        if (selectedStores == null || selectedStores.size() == 0) {
            tvCustomer.setText("全部客户");
        } else {
            if (selectedStores.size() > 1) {
                tvCustomer.setText(new StringBuilder().append(selectedStores.get(0).getStoreCodeAndName()).append(",").append(selectedStores.get(1).getStoreCodeAndName()));
            } else {
                tvCustomer.setText(selectedStores.get(0).getStoreCodeAndName());
            }
        }
        mSmartRefreshLayout.autoRefresh();
    }

    private void showMonthPicker(final TextView dateTextView) {
        // An empty label or the placeholder "请选择" opens the picker on today. Otherwise it opens on
        // the month parsed from the label.
        String selectedTime = dateTextView.getText().toString().trim();
        Date selectedDate;
        if (TextUtils.isEmpty(selectedTime) || "请选择".equals(selectedTime)) {
            selectedDate = new Date();
        } else {
            selectedDate = DateUtils.parse(selectedTime, monthPattern);
        }
        int year = DateUtils.getYear(selectedDate);
        int month = DateUtils.getMonth(selectedDate);
        int day = DateUtils.getDay(selectedDate);
        Calendar original = Calendar.getInstance();
        original.set(year, month, day);
        //时间选择器
        //设置可选时间
        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        min.setTime(DateUtils.addYears(new Date(), -5));
        max.setTime(new Date());
        new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dateTextView.setText(DateUtils.format(date, monthPattern));
                reloadFirstPage();
            }
        }).setRangDate(min, max)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(original)
                .build()
                .show();
    }

    /**
     * Defaults to the month before the current one.
     */
    private void setDefaultDate() {
        Date date = DateUtils.addMonths(new Date(), -1);
        String dateStr = DateUtils.format(date, monthPattern);
        dateView.setText(dateStr);
    }

    /**
     * Does nothing when the bill has no H5 link.
     */
    private void openH5Page(BillLevel1 bill) {
        if (bill == null) {
            return;
        }
        if (!TextUtils.isEmpty(bill.getH5WebUrl())) {
            ResourceUtils.openLink(bill.getH5WebUrl());
        }
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            ResourceUtils.openLink(url);
        }
    }

    @Override
    public void showBills(BaseResponse<List<BillLevel1>> response) {
        finishRefreshing();
        // A missing response or missing data shows the empty view and returns early. The list and
        // the load-more setting are left as they were.
        if (response == null || response.getData() == null) {
            mStateLayout.showEmptyView();
            return;
        }
        BaseResponse.MorePage page = response.getMorePage();
        mStateLayout.showContentView();
        // A page number of 1 or less replaces the list, and later pages are appended. Load-more is
        // then turned on only while hasNextPage is true.
        if (page.currentPage <= 1) {
            adapter.setNewInstance(response.getData());
        } else {
            adapter.addData(response.getData());
        }
        if (page.hasNextPage) {
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showBillDetails(Map<String, String> response) {
        // Opens the link only when a non-empty fileUrl is present. Any other shape of answer is
        // ignored.
        if (response != null && response.containsKey("fileUrl")) {
            openUrl(response.get("fileUrl"));
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views first, then listeners that use them, then the default month and the first refresh.
        initViews();
        bindListeners();
        initAndLoad();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 is checked; the result code is not, and a result without data is
        // ignored. An empty returned list shows as all customers.
        if (requestCode == 1000 && data != null) {
            // The cast matches what BillCustomerSelectActivity puts under this key when it closes.
            selectedStores = (ArrayList<Store>) data.getSerializableExtra("Bean_Store_List");
            refreshCustomerLabel();
        }
    }

    @Override
    public void onBillsEmpty() {
        // Only stops the indicators; the list on screen is kept.
        finishRefreshing();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the presenter with this activity as its view and injects it into
        // mPresenter before any load runs.
        DaggerBillLevel1Component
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must hold every id bound above, including the title bar whose right view
        // carries the date controls.
        return R.layout.activity_complaint_bill_level1;
    }
}
