/*
 * Builds a menu of billing entries for one store from the launching intent's extras and opens the
 * matching detail screen when a row is tapped. initData reads storeId, storeName, storeCode and
 * collectStatus first, because buildTitleList depends on collectStatus. The adapter that list
 * feeds must exist before listeners are bound. The menu is static. Refresh and load-more are
 * switched off, and the IView loading and message callbacks only wrap the shared loading dialog, a
 * toast and activity launching.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.mvp.model.entity.TitleMsg;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TitleArrowAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoLastLineItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BillOrderActivity extends CyvitecBaseActivity implements IView {

    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Holds the menu rows whose ids "1" and "2" the click listener switches on.
     */
    private TitleArrowAdapter titleAdapter;
    private String storeId;// 门店id
    private String storeName;// 门店名称
    private String storeCode;// 门店编码
    /**
     * Defaults to -1 when the extra is missing, which falls into the single-entry menu.
     */
    private int collectStatus;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bill_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        storeId = getIntent().getStringExtra("storeId");
        storeName = getIntent().getStringExtra("storeName");
        storeCode = getIntent().getStringExtra("storeCode");
        collectStatus = getIntent().getIntExtra("collectStatus", -1);

        // Must run before bindListeners, which attaches the click listener to the adapter created
        // here.
        initRecyclerView();
        bindListeners();
        initPresenter();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    private void bindListeners() {
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        titleAdapter.setOnItemClickListener(itemClickListener);
    }

    private void initPresenter() {
    }

    private void initRecyclerView() {
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        NoLastLineItemDecoration decoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line_dark));
        rv_list.addItemDecoration(decoration);

        titleAdapter = new TitleArrowAdapter(this, buildTitleList());
        rv_list.setAdapter(titleAdapter);

        // The menu is built locally and has no reload path, so pull-to-refresh and load-more stay
        // off.
        srl_refreshLayout.setEnableRefresh(false);
        srl_refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Only collectStatus 1 yields both rows: recharge and consumption details with id "1",
     * followed by reconciliation details with id "2". Any other value, such as 0 or the -1
     * default, yields just the id "2" row. These ids must match the cases in itemClickListener.
     */
    private List<TitleMsg> buildTitleList() {
        List<TitleMsg> list = new ArrayList<>();
        if (collectStatus == 1) {
            TitleMsg msg1 = new TitleMsg("1", "充值及消费明细", "", null, true);
            TitleMsg msg2 = new TitleMsg("2", "对账明细", "", null, true);
            list.add(msg1);
            list.add(msg2);
        } else {
            TitleMsg msg2 = new TitleMsg("2", "对账明细", "", null, true);
            list.add(msg2);
        }
        return list;
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only action code 2 closes the screen; every other title bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    /**
     * Dispatches on the row id rather than its position, because the reconciliation row sits at
     * position 1 or 0 depending on collectStatus.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            TitleMsg msg = (TitleMsg) adapter.getItem(position);
            // Returns quietly when the adapter has no item at the tapped position.
            if (msg == null) {
                return;
            }

            switch (msg.getId()) {
                case "1"://充值及消费明细
                    // Only the recharge screen receives the store extras read in initData; they
                    // pass through unchanged, and each is null if it was absent from the launching
                    // intent.
                    Intent intent = new Intent(BillOrderActivity.this, RechargeConsumeActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("storeName", storeName);
                    intent.putExtra("storeCode", storeCode);
                    startActivity(intent);
                    break;
                case "2"://对账明细
                    // The reconciliation screen is opened through its own start helper with false
                    // and gets no store data.
                    BillLevel1Activity.start(BillOrderActivity.this, false);
                    break;
            }
        }
    };

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Rejects a null message before a toast is shown through the application context.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Null intents are rejected before delegating to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
