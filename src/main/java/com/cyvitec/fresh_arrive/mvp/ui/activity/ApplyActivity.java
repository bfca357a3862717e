/*
 * Shows after-sale records as three pages in a ViewPager under a TabPageIndicator, one fragment
 * each for all, pending and finished records. Dagger injects the ApplyPresenter through
 * ApplyComponent before initData builds the pages. Messages appear as snackbars rather than
 * toasts.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.ApplyModule;
import com.cyvitec.fresh_arrive.di.ApplyComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.BasePagerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtAllFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFgtDaiFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.ApplyFlgFinishFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TabPageIndicator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 售后: the after-sale records, as three tabs (all, pending, finished) in the shape of OrderFragment.
 */
public class ApplyActivity extends BaseActivity<ApplyPresenter> implements ApplyModule {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ApplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.setListener((v, action, extra) -> {
            // Only the title bar's left button closes the screen.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        // The three fragments and the three titles passed below are listed in the same order, all,
        // pending, finished, so each title stays over its own fragment only while both lists keep
        // that order.
        List<Fragment> fragments = Arrays.asList(ApplyFgtAllFragment.newInstance(), ApplyFgtDaiFragment.newInstance(), ApplyFlgFinishFragment.newInstance());
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("全部", "待处理", "已结束")));
        // A limit equal to the page count, here 3, keeps every other page alive from any position,
        // so switching tabs does not destroy a fragment's view.
        pager.setOffscreenPageLimit(fragments.size());
        TabPageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pager);
        indicator.setIndicatorColor(Color.parseColor("#11BA00"));
        // Height and text size are converted from dp with the indicator's own dp2px, so they scale
        // with screen density and the text size is given in pixels.
        indicator.setIndicatorHeight(indicator.dp2px(2.0F));
        indicator.setTextColorSelected(Color.parseColor("#11BA00"));
        indicator.setTextColor(Color.parseColor("#333333"));
        indicator.setTextSize(indicator.dp2px(14.0F));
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
        // Unlike the other screens here, the message is shown as a snackbar.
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
}
