/*
 * Shows a pull-to-refresh list of problems and opens a detail screen for a tapped one. initData
 * sets up the views, then the listeners, then starts the first list fetch. Pull-to-refresh and the
 * state layout's refresh callback both ask the presenter for the whole list again, which answers
 * through showProblems with data or finishRefresh on failure. Each Problem is wrapped in a
 * TitleMsg for TitleArrowAdapter. A tap asks the presenter for that problem by id, and
 * showProblemDetail opens MsgDetailActivity with it.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.NetworkUtils;
import com.cyvitec.fresh_arrive.contract.ProblemListView;
import com.cyvitec.fresh_arrive.di.component.DaggerProblemListComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;
import com.cyvitec.fresh_arrive.mvp.model.entity.TitleMsg;
import com.cyvitec.fresh_arrive.mvp.presenter.ProblemListPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.TitleArrowAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoLastLineItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter is filled in by the injection in setupActivityComponent, and every fetch below goes
 * through it, so it must be set before initData runs.
 */
public class ProblemListActivity extends BaseActivity<ProblemListPresenter> implements ProblemListView {

    @BindView(R.id.problemListTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.srl_refreshLayout)
    SmartRefreshLayout srl_refreshLayout;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;

    /**
     * Created in initViews; initListeners attaches the tap listener to it, so initViews has to run
     * first or this is still null.
     */
    private TitleArrowAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built with this activity as the view, which is how the presenter
        // reaches showProblems, finishRefresh and showProblemDetail.
        DaggerProblemListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectMembers(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must hold all four ids bound in ProblemListActivity_ViewBinding; a missing
        // one makes binding throw.
        return R.layout.activity_msg_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Order matters: initListeners needs the adapter made in initViews, and the fetch comes
        // last so its result lands in a configured list.
        initViews();
        initListeners();
        loadProblems();
    }

    /**
     * Both the initial load and every later refresh go through this one presenter call. Results
     * come back through showProblems or finishRefresh.
     */
    private void loadProblems(){
        mPresenter.fetchProblemList();
    }



    private void initListeners() {
        // Only the left button is acted on; see onTitleBarClick.
        commonTitleBar.setListener((v, action, extra) ->
                onTitleBarClick(v, action, extra));
        adapter.setOnItemClickListener(itemClickListener);
        // A pull re-fetches the full list; the spinner is stopped in showProblems or
        // finishRefresh, whichever the presenter calls.
        srl_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.fetchProblemList();
            }
        });
        // The state layout's refresh callback triggers the same list fetch as a pull.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.fetchProblemList();
            }

            @Override
            public void onRetry() {
            }
        });
    }

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
            // Only the id of the tapped row is used. The full problem is fetched again and opened
            // through showProblemDetail, not taken from the row's stored entity.
            TitleMsg item = (TitleMsg) baseQuickAdapter.getItem(i);
            // A tap that yields no item sends no request.
            if (item != null) {
                mPresenter.fetchProblem(item.getId());
            }
        }
    };

    /**
     * Each Problem becomes one TitleMsg with its id, title, content, the Problem itself and a true
     * flag, in the same order; a null list gives an empty list, not null.
     */
    private List<TitleMsg> toTitleMsgs(List<Problem> problems) {
        List<TitleMsg> list = new ArrayList<>();
        if (problems == null) {
            return list;
        }
        for (Problem problem : problems) {
            list.add(new TitleMsg(problem.getId(), problem.getTitle(), problem.getContent(), problem, true));
        }
        return list;
    }

    private void initViews() {
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_list.setLayoutManager(llm);
        // Row dividers use the divider_horizontal drawable instead of the decoration's default.
        NoLastLineItemDecoration itemDecoration = new NoLastLineItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal));
        rv_list.addItemDecoration(itemDecoration);

        // Starts empty; showProblems replaces the data once the fetch returns.
        adapter = new TitleArrowAdapter(this, new ArrayList<>());
        rv_list.setAdapter(adapter);
        // Refresh on, load-more off: the list arrives in a single fetch with no paging.
        srl_refreshLayout.setEnableRefresh(true);
        srl_refreshLayout.setEnableLoadMore(false);
    }


    private void onTitleBarClick(View v, int action, String extra) {
        // Any other title-bar action is ignored.
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it as a snackbar.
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
    public void showProblems(List<Problem> problems) {
        // The spinner is stopped first so it also ends on the empty path below.
        srl_refreshLayout.finishRefresh();
        mStateLayout.showContentView();
        if (problems == null || problems.size() == 0) {//进来没数据加载空页面
            mStateLayout.showEmptyView();
            return;
        }
        // setNewInstance swaps in the freshly built list, replacing every earlier row.
        adapter.setNewInstance(toTitleMsgs(problems));
    }

    @Override
    public void finishRefresh() {
        // Stops the spinner, then picks the error view by connectivity: with a connection it shows
        // the load-failure image and text, without one the network-error image and text.
        srl_refreshLayout.finishRefresh();
        if (NetworkUtils.isConnected(this))
            mStateLayout.showErrorView(R.drawable.bg_load_fail, "矮油，加载失败");
        else
            mStateLayout.showErrorView(R.drawable.bg_network_err, "矮油，信号木有了");
    }

    @Override
    public void showEmpty() {
    }
    @Override
    public void showProblemDetail(Problem problem) {
        // A null problem opens nothing.
        if (problem == null) {
            return;
        }
        // Builds the same TitleMsg shape toTitleMsgs uses, from the freshly fetched problem rather
        // than the list row.
        TitleMsg titleMsg = new TitleMsg(problem.getId(), problem.getTitle(), problem.getContent(), problem, true);
        MsgDetailActivity.start(this, titleMsg,false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
