/*
 * Lists detection reports page by page, with pull-to-refresh, load-more and an error or empty
 * state. initData builds the list, attaches the listeners and loads page 1; the presenter answers
 * through showDetectReports with a page or through onDetectEmpty on failure. The last non-empty
 * response is kept so load-more can ask PageUtils whether a next page exists and which number it
 * has. Tapping a report opens its file, either in PDFHtmlActivity or through
 * ResourceUtils.openUrl, depending on its file size.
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
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.di.DetectReportComponentImpl;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.PageUtils;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.contract.DetectReportView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;
import com.cyvitec.fresh_arrive.mvp.model.entity.TitleMsg;
import com.cyvitec.fresh_arrive.mvp.presenter.DetectReportPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TitleArrowAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoLastLineItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 检测报告
 */
public class DetectReportActivity extends BaseActivity<DetectReportPresenter> implements DetectReportView {

    @BindView(R.id.detect_report_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Last non-empty page received; it stays null until the first one arrives and is not replaced
     * by an empty reply.
     */
    private BaseResponse<List<DetectReport>> response;
    private TitleArrowAdapter adapter;

    /**
     * Must run after initRecyclerView, because it sets the click listener on the adapter created
     * there.
     */
    private void initListeners() {
        commonTitleBar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        adapter.setOnItemClickListener(itemClickListener);
        srl_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh always starts again from page 1.
                mPresenter.loadDetectReports(1);
            }
        });
        srl_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When there is no presenter or no next page, the load-more animation is ended at
                // once without a request.
                if (mPresenter == null || !PageUtils.hasNextPage(response)) {
                    srl_refreshLayout.finishLoadMore();
                } else {
                    mPresenter.loadDetectReports(PageUtils.getNextPageNumber(response));
                }
            }
        });
        // The state layout's refresh reloads page 1, while its retry action does nothing.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadDetectReports(1);
            }

            @Override
            public void onRetry() {

            }
        });
    }

    private void loadFirstPage() {
        mPresenter.loadDetectReports(1);
    }



    /**
     * A null list gives an empty list. Each report is kept as the item's data so the click
     * listener can cast it back.
     */
    private List<TitleMsg> toTitleMsgs(List<DetectReport> datas) {
        List<TitleMsg> list = new ArrayList<>();
        if (datas == null) {
            return list;
        }
        for (DetectReport data : datas) {
            list.add(new TitleMsg(data.getId(), data.getReportName(), null, data, true));
        }
        return list;
    }

    private void initRecyclerView() {
        // Sets the title text to bold.
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        //添加item的分割线
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_common_item_decoration));
        rv_list.addItemDecoration(itemDecoration);
        // Starts with an empty list; pages are added or swapped in by showDetectReports.
        adapter = new TitleArrowAdapter(this, new ArrayList<>());
        rv_list.setAdapter(adapter);
    }


    @Override
    public void showDetectReports(BaseResponse<List<DetectReport>> detectReports) {
        // Both are finished because the reply may come from either a refresh or a load-more.
        srl_refreshLayout.finishRefresh();
        srl_refreshLayout.finishLoadMore();
        mStateLayout.showContentView();
        // A null or empty reply shows the empty view and leaves the stored response and the list
        // unchanged.
        if (detectReports == null || detectReports.getData()==null || detectReports.getData().size()==0) {
            mStateLayout.showEmptyView();
            return;
        }
        this.response = detectReports;
        // Page 1 replaces the list and any higher page is appended, for example page 1 then page 2
        // gives the items of both pages in order.
        if (PageUtils.getCurrentPage(detectReports) > 1) {
            //说明是上拉加载更多
            adapter.addData((toTitleMsgs(response.getData())));
        } else {
            adapter.setNewInstance(toTitleMsgs(response.getData()));
        }
    }

    @Override
    public void onDetectEmpty() {
        srl_refreshLayout.finishRefresh();
        srl_refreshLayout.finishLoadMore();
        // The error picture and text depend on the network state: connected means the load failed,
        // not connected means no signal.
        if (NetworkUtils.isNetworkConnected(this)) {
            mStateLayout.showErrorView(R.drawable.icon_error_page_display, "矮油，加载失败");
        } else {
            mStateLayout.showErrorView(R.drawable.icon_no_network_page_display, "矮油，信号木有了");
        }
    }


    /**
     * Opens the report behind the tapped row, doing nothing if the row or its report is null.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
            TitleMsg titleMsg = (TitleMsg) adapter.getItem(i);
            if (titleMsg == null) {
                return;
            }
            DetectReport detectReport = (DetectReport) titleMsg.getData();
            if(detectReport==null){
                return;
            }
            //文件过大时不在页面内预览
            if (detectReport.getFileSize() >= 10) {
                // Boundary example: fileSize 9 opens PDFHtmlActivity, while 10 or more goes to
                // ResourceUtils.openUrl.
                ResourceUtils.openUrl(detectReport.getFileUrl());
            } else {
                PDFHtmlActivity.start(DetectReportActivity.this,detectReport.getFileUrl());
            }
        }
    };

    private void onTitleBarClick(View view, int action, String extra) {
        switch (action) {
            // action 为 2 时关闭页面
            case 2:
                finish();
                break;
        }
    }

    /**
     * The order matters: the list and adapter must exist before the listeners are set and before
     * the first page is requested.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        initListeners();
        loadFirstPage();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detect_report;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DetectReportComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Uses the shared LoadingDialogManager instance, so hideLoading dismisses the same dialog.
     */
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

    /**
     * A null intent throws before any start is tried.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
