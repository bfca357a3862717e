/*
 * Lists the store's messages in a RecyclerView backed by newsList, which the adapter shares.
 * initData wires the list and asks the presenter for the first page; showNews then replaces the
 * whole list with the reply. Tapping a row asks the presenter to mark that message read, and
 * onNullResult reloads the list so the read state shows.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.contract.NewsView;
import com.cyvitec.fresh_arrive.di.DaggerNewsComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.NullEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.NewsPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.NewsAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心: the server's messages for the signed-in store; opening one marks it read.
 */
public class NewsActivity extends BaseActivity<NewsPresenter> implements NewsView {

    /**
     * One list object for the activity's whole life: the adapter holds this same reference, so the
     * list is changed in place and never replaced.
     */
    private final List<NewsEntity> newsList = new ArrayList<>();
    private NewsAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("消息中心");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, newsList);
        // The message id is read at tap time from newsList, so the position must still match the
        // list the adapter shows; the id is turned into a string for the request.
        adapter.setOnClickListener((view, position) -> mPresenter.markNewsRead(String.valueOf(newsList.get(position).getMsgId())));
        list.setAdapter(adapter);
        loadNews();
    }

    /**
     * Always asks for page 1 with 20 items, so at most the first 20 messages are shown and a
     * reload never pages further.
     */
    private void loadNews() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        mPresenter.queryNews(params);
    }

    @Override
    public void showNews(List<NewsEntity> data) {
        // Clearing first makes each reply replace the list rather than append to it; a null reply
        // leaves the list empty.
        newsList.clear();
        if (data != null) newsList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(ParseErrorThrowableEntity result) {
        // A null message becomes an empty string because showMessage rejects null.
        showMessage(result.getMsg() == null ? "" : result.getMsg());
    }

    /**
     * The message is read on the server: the list is asked for again to show it so.
     */
    @Override
    public void onNullResult(NullEntity result) {
        loadNews();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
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
}
