/*
 * Shows two entries on a screen with no presenter: each opens an HtmlActivity page through
 * launchNoCheckLogin, one for the service agreement and one for the privacy policy. The view
 * callbacks show toasts, start activities or finish this screen.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 协议与隐私: opens the service agreement and the privacy policy, the pages the login screen
 * links to.
 */
public class AgreementPrivacyActivity extends CyvitecBaseActivity implements IView {

    /**
     * Left empty because this screen has no presenter or other injected members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement_privacy;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("协议与隐私");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        // Both taps pass the same two true flags to launchNoCheckLogin and differ only in the page
        // they open.
        findViewById(R.id.tv_service_agreement).setOnClickListener(v -> HtmlActivity.launchNoCheckLogin(this, "http://static.shop.example/docs/serviceAgreement.html", true, true));
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> HtmlActivity.launchNoCheckLogin(this, "http://static.shop.example/docs/privacyAgreement.html", true, true));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Null is rejected before the message is shown as a toast with the application context.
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
