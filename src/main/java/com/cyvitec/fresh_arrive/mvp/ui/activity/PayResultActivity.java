/*
 * Shows whether a payment went through. launchWaiting starts the page with a bill code, the kind
 * of payment and a first success flag. initData shows that flag's status at once. onResume runs
 * after initData and each time the user returns; it asks the presenter for the current status, and
 * the answer comes back through showPayStatus. The refresh button repeats the query and the done
 * button closes the page.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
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
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.contract.PayStatusView;
import com.cyvitec.fresh_arrive.di.DaggerPayResultComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.PayResultPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 支付结果: opened before the payment app starts, it asks the server for the bill's status each
 * time the user comes back to it. An order payment asks the order status, a recharge the bill
 * status; status 1 is paid.
 */
public class PayResultActivity extends BaseActivity<PayResultPresenter> implements PayStatusView {

    private TextView tvStatus;
    private String billCode;
    private boolean orderPayment;

    /**
     * Writes the three extras that initData reads, so the keys here and there must match.
     */
    public static void launchWaiting(Activity activity, boolean success, int payType, String billCode, boolean isOrderPayment) {
        Intent intent = new Intent(activity, PayResultActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("billCode", billCode);
        intent.putExtra("isOrderPayment", isOrderPayment);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayResultComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("支付结果");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        tvStatus = findViewById(R.id.tv_pay_status);
        findViewById(R.id.tv_btn_refresh).setOnClickListener(v -> queryStatus());
        findViewById(R.id.tv_btn_done).setOnClickListener(v -> finish());
        // A missing extra gives a null billCode and a false order flag.
        billCode = getIntent().getStringExtra("billCode");
        orderPayment = getIntent().getBooleanExtra("isOrderPayment", false);
        // The launch flag is shown until the first answer arrives: true shows 支付成功, while false or
        // missing shows 等待支付结果.
        showPayStatus(getIntent().getBooleanExtra("success", false) ? 1 : 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return, for example when the payment app closes, so the
        // status refreshes without a tap.
        queryStatus();
    }

    private void queryStatus() {
        // The choice rests on the flag read in initData; both calls take the same bill code.
        if (orderPayment) {
            mPresenter.fetchOrderStatus(billCode);
        } else {
            mPresenter.fetchPayStatus(billCode);
        }
    }

    @Override
    public void showPayStatus(int status) {
        // Every status other than 1, such as 0 or 2, is shown as still waiting.
        tvStatus.setText(status == 1 ? "支付成功" : "等待支付结果");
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
