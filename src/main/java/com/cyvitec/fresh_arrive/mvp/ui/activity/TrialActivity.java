/*
 * Shows the outcome of a store registration review, choosing the title, icon, headline and message
 * from a status code passed in the launching Intent. The MVPArms base class injects the presenter
 * through setupActivityComponent, inflates the layout returned by initView, binds the annotated
 * views, and then calls initData, so the bound views can be used from initData onward. The
 * remaining view methods let the injected presenter show snackbars, start other screens or close
 * this one.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.BaseMenuView;
import com.cyvitec.fresh_arrive.di.DaggerTrialComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.TrialPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 审核状态
 */
public class TrialActivity extends BaseActivity<TrialPresenter> implements BaseMenuView {
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * Holds the "status" extra; initData matches only "0" to "3", and any other non-null value
     * leaves the layout's default title, icon and texts in place.
     */
    private String status;//0:提交成功;1:审核中;2:审核失败;3:审核通过
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trial;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The launcher must supply this extra, because a switch on a null String throws
        // NullPointerException.
        status = getIntent().getStringExtra("status");
        // Routes every title bar event to onTitleBarClick, which reacts to a single action code.
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        switch (status) {
            case "0"://提交
                commonTitleBar.getCenterTextView().setText("提交成功");
                ivLogo.setImageResource(R.mipmap.img_success);
                tvStatus.setText("提交成功");
                tvMsg.setText("请等待审核结果 请保持手机畅通，稍后将会以短信形式通知您注册结果。");
                break;
            case "1"://审核中
                commonTitleBar.getCenterTextView().setText("审核状态");
                ivLogo.setImageResource(R.mipmap.img_success);
                tvStatus.setText("审核中");
                tvMsg.setText("请等待审核结果 请保持手机畅通，示例商城销售人员将在1-3个工作日内联系您。");
                break;
            case "2"://失败
                commonTitleBar.getCenterTextView().setText("审核状态");
                ivLogo.setImageResource(R.mipmap.img_fail);
                tvStatus.setText("审核失败");
                tvMsg.setText("抱歉！经核查，您的门店暂时不具备我们的许可条件。如有疑问，请联系与您联系过的销售经理！");
                break;
            case "3"://成功
                commonTitleBar.getCenterTextView().setText("审核状态");
                ivLogo.setImageResource(R.mipmap.img_success);
                tvStatus.setText("审核通过");
                tvMsg.setText("请保持手机畅通，示例商城销售人员将在1-3个工作日内为您开通账号");
                break;
        }
    }

    private void onTitleBarClick(View v, int action, String extra) {
        // title bar action 2 closes the page
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus this view and injects the
        // TrialPresenter; both builder inputs must be set before build().
        DaggerTrialComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * This screen has no loading indicator, so presenter calls to show or hide loading do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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

}
