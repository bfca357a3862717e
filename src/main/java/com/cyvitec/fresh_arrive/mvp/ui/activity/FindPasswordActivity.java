/*
 * Lets the user set a new password after the phone and code have been checked on an earlier
 * screen; both come in as Intent extras. Two text watchers keep canSubmit and the OK button's
 * selected state in line with whether both fields hold text. On OK the passwords are checked for
 * format and for matching, then sent to the presenter in a LoginEntity with the password
 * RSA-encrypted. resetState handles success by showing a toast, opening the login screen, logging
 * out and closing the other activities through AppManager; showError shows the error message as a
 * toast.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.di.DaggerFindPasswordComponent;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.RsaUtils;
import com.cyvitec.fresh_arrive.app.util.TextViewHelper;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.ErrorResetView;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPasswordPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 找回密码
 */
public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter> implements ErrorResetView {


    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.edt_find_pwd_a)
    ClearEditTextView edtFindPwdA;
    @BindView(R.id.edt_find_pwd_b)
    ClearEditTextView edtFindPwdB;
    @BindView(R.id.tv_btn_ok)
    RTextView tvBtnOk;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * True only when both trimmed fields are non-empty; it always matches the OK button's selected
     * state.
     */
    private boolean canSubmit;
    private TextWatcher watcherA;
    private TextWatcher watcherB;

    private void onTitleBarClick(View view, int action, String extra) {
        switch (action) {
            // action 为 2 时关闭页面
            case 2:
                finish();
                break;
        }
    }


    /**
     * Both watchers only react after a change, so each keystroke in either field re-runs
     * updateSubmitState.
     */
    public void bindTextWatchers() {
        this.watcherA = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };

        this.watcherB = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        };

        edtFindPwdA.addTextChangedListener(watcherA);
        edtFindPwdB.addTextChangedListener(watcherB);
    }


    /**
     * 设置确定按钮状态
     */
    public void updateSubmitState() {
        // Trimming makes spaces-only input count as empty, for example "   " in one field sets
        // canSubmit to false.
        String pwdA = edtFindPwdA.getText().toString().trim();
        String pwdB = edtFindPwdB.getText().toString().trim();
        if (CommonUtils.isEmpty(pwdA) || CommonUtils.isEmpty(pwdB)) {
            canSubmit = false;
            // Selected only changes the button's look, not whether it can be clicked, which is why
            // loginClick checks canSubmit again.
            tvBtnOk.setSelected(false);
        } else {
            canSubmit = true;
            tvBtnOk.setSelected(true);
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity entity) {
        ToastUtils.showToast(this, entity.getMsg());
    }

    /**
     * Read from the Intent in initData and passed unchanged into the reset request; each is null
     * if its extra is missing.
     */
    private String phone, code;

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Watchers are attached before anything else, so every later edit updates the submit
        // state.
        bindTextWatchers();
        commonTitleBar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        phone = getIntent()
                .getStringExtra("phone");
        code = getIntent()
                .getStringExtra("code");

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_password;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindPasswordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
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

    /**
     * Runs in this order: toast, open the login screen, log out, then close the other activities
     * through AppManager with LoginActivity passed in.
     */
    @Override
    public void resetState() {
        ToastUtils.showToast(this, "修改成功！");
        LoginActivity.launch();
        App.getInstance().logout();
        AppManager.getAppManager().killAll(LoginActivity.class);
    }

    @OnClick({R.id.tv_btn_ok})
    public void loginClick(View view) {
        // Checks run in a fixed order: format first, then matching, then canSubmit. For example
        // "abc123" and "abc124" pass the format check and stop at "密码不一致".
        switch (view.getId()) {
            case R.id.tv_btn_ok:
                String pwdA = edtFindPwdA.getText().toString().trim();
                String pwdB = edtFindPwdB.getText().toString().trim();
                if (!TextViewHelper.isValidPassword(pwdA)) {
                    ToastUtils.showToast(FindPasswordActivity.this, "密码至少6位数必须包含数字和字母");
                    return;
                }
                if (!pwdA.equals(pwdB)) {
                    ToastUtils.showToast(FindPasswordActivity.this, "密码不一致");
                    return;
                }
                if (!canSubmit) {
                    return;
                }
                // Username is the phone, and the code goes with it so the new password is tied to
                // that check.
                LoginEntity loginEntity = new LoginEntity();
                loginEntity.setUserName(phone);
                loginEntity.setCode(code);
                loginEntity.setPassword(pwdA);
                loginEntity.setLoginType("2");
                try {
                    // The plain password set above is replaced by its encryption with the built-in
                    // public key; if encryption throws, the stack trace is printed and no request
                    // is sent.
                    loginEntity.setPassword(RsaUtils.encrypt(loginEntity.getPassword(),
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCihrWg7EL/nCd5DVOxIfgG8KUUu2eoBG6J81ufLOR2NCmY4eaSvLcFbtzxIV3VOtPTCIM6EpFQTgWAu8A8fTZtTMfrP9+IdUEmaOj7scpm4Airo54G+6Trp7d2HOHqj9jRiEFiN8N/SCE/IbmTud1JCfB15n5Y0MdwcioqRuhAzwIDAQAB"));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The result reaches this screen only through resetState or showError.
                mPresenter.resetPassword(loginEntity);
                break;
        }
    }
}
