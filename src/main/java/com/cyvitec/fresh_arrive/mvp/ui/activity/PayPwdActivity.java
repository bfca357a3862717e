/*
 * Lets the signed-in user set or reset the pay password in two steps: request an SMS code, then
 * enter the code and the new password twice. initData reads the user's phone from the session,
 * shows it and wires the two buttons. One button asks the presenter to send a code to that phone;
 * the other runs submit. submit checks the inputs locally, encrypts the password with RsaUtils and
 * passes a LoginEntity to the presenter, which answers through showCodeSent, showPasswordSet or
 * showParseError. initData must run before either button is pressed, because it fills phone and
 * the field references.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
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
import com.cyvitec.fresh_arrive.app.util.RsaUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.PageStateView;
import com.cyvitec.fresh_arrive.di.DaggerPayPwdComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.PayPwdPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 支付密码: an SMS code to the signed-in user's phone, then the new six-digit pay password twice.
 * The "page" extra "1" comes from the pay dialog's forgot link.
 */
public class PayPwdActivity extends BaseActivity<PayPwdPresenter> implements PageStateView {

    private EditText edtCode;
    private EditText edtPwdA;
    private EditText edtPwdB;
    private String phone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view; without this step mPresenter would be
        // null when a button is pressed.
        DaggerPayPwdComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        // Any "page" value other than "1", including a missing extra, gives the set title rather
        // than the forgot title.
        titleBar.getCenterTextView().setText("1".equals(getIntent().getStringExtra("page")) ? "忘记支付密码" : "设置支付密码");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        // Read once here, then used both for the code request and as the user name in submit, so
        // both go to the same number.
        phone = App.getInstance().getSession().getUser().getPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        edtCode = findViewById(R.id.edt_code);
        edtPwdA = findViewById(R.id.edt_pwd_a);
        edtPwdB = findViewById(R.id.edt_pwd_b);
        // Every click sends a new request; the code type tells the server this code is for the pay
        // password.
        findViewById(R.id.tv_send_code).setOnClickListener(v -> mPresenter.sendVerifyCode(phone, PhoneCodeEntity.XDA_PAY_PASSWORD_CODE));
        findViewById(R.id.tv_btn_ok).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only outer spaces are trimmed, so a code made only of spaces counts as empty.
        String code = edtCode.getText().toString().trim();
        String pwdA = edtPwdA.getText().toString().trim();
        String pwdB = edtPwdB.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.showToast(this, "请输入验证码");
            return;
        }
        // Needs exactly six digits: "12345" and "1234567" fail, and so does "12 456", because
        // spaces inside the text are not trimmed.
        if (!pwdA.matches("[0-9]{6}")) {
            ToastUtils.showToast(this, "支付密码为6位数字");
            return;
        }
        // The checks run in this order, so the user sees only the first problem. pwdB needs no
        // format check of its own, since it must equal pwdA.
        if (!pwdA.equals(pwdB)) {
            ToastUtils.showToast(this, "密码不一致");
            return;
        }
        LoginEntity loginEntity = new LoginEntity();
        loginEntity.setUserName(phone);
        loginEntity.setCode(code);
        // 0 password login, 1 code login, 2 login-password reset, 3 pay password.
        loginEntity.setLoginType("3");
        try {
            // Only the password is encrypted, by RsaUtils with the string given here; the phone
            // and code travel as plain text.
            loginEntity.setPassword(RsaUtils.encrypt(pwdA,
                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCihrWg7EL/nCd5DVOxIfgG8KUUu2eoBG6J81ufLOR2NCmY4eaSvLcFbtzxIV3VOtPTCIM6EpFQTgWAu8A8fTZtTMfrP9+IdUEmaOj7scpm4Airo54G+6Trp7d2HOHqj9jRiEFiN8N/SCE/IbmTud1JCfB15n5Y0MdwcioqRuhAzwIDAQAB"));
        } catch (Exception e) {
            // If encryption throws, the trace is printed and no request is sent.
            e.printStackTrace();
            return;
        }
        mPresenter.setPayPassword(loginEntity);
    }

    /**
     * The pay password was saved.
     */
    @Override
    public void showPasswordSet() {
        ToastUtils.showToast(this, "设置成功！");
        // Closes the page so the screen that opened it comes back.
        finish();
    }

    /**
     * The SMS code was sent.
     */
    @Override
    public void showCodeSent() {
        ToastUtils.showToast(this, "验证码已发送");
    }

    @Override
    public void showParseError(ParseErrorThrowableEntity pe) {
        // Shows the message text carried by the parsed error.
        ToastUtils.showToast(this, pe.getMsg());
    }

    @Override
    public void showLoading() {
        // The dialog belongs to the shared LoadingDialogManager instance, so hideLoading dismisses
        // whichever dialog it is showing.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Uses the application context, so the toast does not hold on to this activity.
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
