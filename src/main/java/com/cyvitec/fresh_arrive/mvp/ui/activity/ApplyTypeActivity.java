/*
 * First step of the after-sale flow: the user picks one of two complaint types and opens
 * CanApplyActivity with complaintType "0" or "1". The title bar's back action closes the screen,
 * and the loading callbacks do nothing here. ApplyEditActivity later closes this screen and
 * CanApplyActivity after a successful submit.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.contract.BaseHomeView;
import com.cyvitec.fresh_arrive.di.ApplyTypeComponentImpl;
import com.cyvitec.fresh_arrive.mvp.presenter.ApplyTypePresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyTypeActivity extends BaseActivity<ApplyTypePresenter> implements BaseHomeView {
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rl_complaint_type0)
    RelativeLayout rlComplaintType0;
    @BindView(R.id.rl_complaint_type1)
    RelativeLayout rlComplaintType1;

    /**
     * Both rows start the same activity and differ only in the complaintType extra, which travels
     * on through the flow to the submitted request.
     */
    @OnClick({R.id.rl_complaint_type0, R.id.rl_complaint_type1})
    public void applyTypeClick(View v) {
        // The Intent is built before the switch; a click from any other view id leaves it unused.
        Intent mIntent = new Intent(this, CanApplyActivity.class);
        switch (v.getId()) {
            case R.id.rl_complaint_type0:
                mIntent.putExtra("complaintType", "0");
                startActivity(mIntent);
                break;
            case R.id.rl_complaint_type1:
                mIntent.putExtra("complaintType", "1");
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bolds the centre title and listens for title bar actions, of which only the left back
        // button (action 2) closes the screen.
        commonTitleBar.setListener(((v, action, extra) -> onTitleBarClick(v, action, extra)));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void onTitleBarClick(View v, int action, String extra) {
        switch (action) {
            case 2: // 左侧返回按钮
                finish();
                break;
        }
    }

    /**
     * This screen loads no data, so the loading callbacks are left empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_type; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter and its dependencies through the component builder; this screen
        // itself is passed in as the module.
        ApplyTypeComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
