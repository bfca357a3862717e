/*
 * Runs the account security screen as an MVP activity: Dagger puts the AccountSecurityPresenter
 * into mPresenter, and a tap on the deregister view sends the store id to the presenter's
 * deregister. The view callback showResult writes the returned tips into tvTips, and showMessage
 * shows messages as toasts.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.contract.AccountSecurityRepository;
import com.cyvitec.fresh_arrive.di.DaggerAccountSecurityComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.AccountSecurityPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 帐户安全: deregisters the signed-in store's account and shows the server's tips.
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> implements AccountSecurityRepository {

    private TextView tvTips;

    /**
     * The click handler set up in initData calls mPresenter, which this injection sets.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountSecurityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_security;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("帐户安全");
        // Only title bar action 2 closes the screen; any other action is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        tvTips = findViewById(R.id.tv_tips);
        findViewById(R.id.tv_deregister).setOnClickListener(v -> {
            // A new map is built on each tap, so every request carries the store id as read at
            // that moment.
            Map<String, Object> params = new HashMap<>();
            params.put("storeId", App.getInstance().getStoreId2());
            mPresenter.deregister(params);
        });
    }

    @Override
    public void showResult(String tips) {
        tvTips.setText(tips);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the toast.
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
