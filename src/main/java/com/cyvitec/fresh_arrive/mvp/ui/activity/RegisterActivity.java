/*
 * Registers an account with a phone number and an SMS code. Typing in either field, or toggling
 * the agreement checkbox, calls refreshButtons. refreshButtons recomputes the flags and selects
 * the send-code and register buttons to match. Send-code asks the presenter for a code only for a
 * number matching the phone pattern; the presenter then calls showCodeSent, which starts a
 * 60-second countdown on that button and shows a masked notice. Register submits a LoginEntity
 * only while canSubmit is true, and a successful result opens MyInfoActivity carrying the phone
 * and code.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.SendCodeCountDownTimer;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.RegisterView;
import com.cyvitec.fresh_arrive.di.RegisterComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;
import com.cyvitec.fresh_arrive.mvp.presenter.RegisterPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.edt_phone)
    ClearEditTextView edtPhone;
    @BindView(R.id.edt_sms_code)
    ClearEditTextView edtSmsCode;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    @BindView(R.id.iv_cb)
    ImageView ivCb;
    @BindView(R.id.r_tv_btn_send_code)
    RTextView rTvBtnSendCode;
    @BindView(R.id.tv_send_txt)
    TextView tvSendTxt;
    //协议
    @BindView(R.id.tv_xie_yi_one)
    TextView tvXieYiOne;
    @BindView(R.id.tv_xie_yi_two)
    TextView tvXieYiTwo;
    //登录
    @BindView(R.id.tv_have_login)
    TextView tvHaveLogin;

    private boolean phoneValid;//录入是否合法
    /**
     * Set by refreshButtons and checked before register is sent: true only when both trimmed
     * fields are non-empty and agreedPolicy is true.
     */
    private boolean canSubmit;//能否提交
    /**
     * Starts false, so register stays unavailable until the checkbox is tapped.
     */
    private boolean agreedPolicy;//是否同意协议

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addTextWatchers();
        commonTitleBar.setListener((v, action, extra) -> {
            onTitleBarAction(v, action, extra);
        });
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void onTitleBarAction(View view, int action, String extra) {
        if (action == 2) {//返回
            finish();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showError(ParseErrorThrowableEntity entity) {
        ToastUtils.showToast(this, entity.getMsg());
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showCodeSent() {
        startCountDown();
    }

    @OnClick({R.id.tv_btn_register, R.id.r_tv_btn_send_code, R.id.iv_cb, R.id.tv_xie_yi_one, R.id.tv_xie_yi_two, R.id.tv_have_login})
    public void loginClick(View view) {
        switch (view.getId()) {
            case R.id.tv_have_login://已有账号
                finish();
                break;
            case R.id.r_tv_btn_send_code:// 获取所发送验证码
                String sendPhone = edtPhone.getText().toString().trim();
                // The pattern needs "1" followed by exactly ten digits: "12345678901" passes and
                // "1234567890" fails. Any other input is ignored with no message.
                if (CommonUtils.matches("^1\\d{10}$", sendPhone)) {
                    mPresenter.sendPhoneCode(sendPhone, "XDA_REGIST_CODE");//验证码获取
                }
                break;
            case R.id.tv_btn_register:// 注册
                String phone = edtPhone.getText().toString().trim();
                String smsCode = edtSmsCode.getText().toString().trim();
                // Only canSubmit is checked here; it needs non-empty fields and agreement, not the
                // phone pattern.
                if (canSubmit) {
                    LoginEntity entity = new LoginEntity();
                    entity.setPhone(phone);
                    entity.setCode(smsCode);
                    mPresenter.register(entity);
                }
                break;
            // The image and the flag are toggled together, and refreshButtons then updates the
            // register button at once.
            case R.id.iv_cb:
                if (agreedPolicy) {
                    ivCb.setImageResource(R.drawable.reg_iv_uncheck);
                    agreedPolicy = false;
                } else {
                    ivCb.setImageResource(R.drawable.reg_iv_checked);
                    agreedPolicy = true;
                }
                refreshButtons();
                break;
            case R.id.tv_xie_yi_one:
                HtmlActivity.launchNoCheckLogin(RegisterActivity.this, "http://static.shop.example/serviceAgreement.html", true, true);
                break;
            case R.id.tv_xie_yi_two:
                HtmlActivity.launchNoCheckLogin(RegisterActivity.this, "http://static.shop.example/privacyAgreement.html", true, true);
                break;
        }
    }


    @Override
    public void showRegisterResult(RegisterBean result) {
        // On success the trimmed phone and code go on to MyInfoActivity, and this screen finishes,
        // so back does not return to it.
        if (result.isSuccess()) {
            Intent intent = new Intent(this, MyInfoActivity.class);
            intent.putExtra("phone", edtPhone.getText().toString().trim());
            intent.putExtra("code", edtSmsCode.getText().toString().trim());
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(this, result.getMsg());
        }
    }

    /**
     * Kept in fields; both watchers only call refreshButtons after each edit.
     */
    private TextWatcher phoneWatcher, codeWatcher;

    public void addTextWatchers() {

        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        };
        codeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtons();
            }
        };
        edtPhone.addTextChangedListener(phoneWatcher);//电话号码输入框，注册相关输入监听
        edtSmsCode.addTextChangedListener(codeWatcher);//验证码输入框，注册相关输入监听
    }

    public void refreshButtons() {
        String phone = edtPhone.getText().toString().trim();
        String password = edtSmsCode.getText().toString().trim();

        // If the send-code button's trimmed text is all digits, for example "59", its selected
        // state and phoneValid are left as they are. Any other text re-evaluates them from the
        // phone pattern.
        String sendCodeText = rTvBtnSendCode.getText().toString().trim();
        boolean isNumeric = isNumeric(sendCodeText);//判断是否为数字
        /**
         * 不是纯数字则更改验证码样式
         * */
        if (!isNumeric) {
            if (CommonUtils.matches("^1\\d{10}$", phone)) {
                phoneValid = true;
                rTvBtnSendCode.setSelected(true);
            } else {
                phoneValid = false;
                rTvBtnSendCode.setSelected(false);
            }
        }
        /**
         * 判断能否提交
         * */
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && agreedPolicy) {
            this.canSubmit = true;
            tvBtnRegister.setSelected(true);
        } else {
            this.canSubmit = false;
            tvBtnRegister.setSelected(false);
        }
    }

    /**
     * 判断字符串是否是数字
     */
    public boolean isNumeric(String str) {
        // Null or blank returns false, so an empty button text is treated as not numeric.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        // String.matches must cover the whole string, so "45" is true while "4 5" and "12a" are
        // false.
        return str.matches("^[0-9]*$");
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 启动倒计时60s，并且提示验证码所发送手机号
     */
    private void startCountDown() {
        // The countdown runs 60 000 ms in steps of 1 000 ms and is given the send-code button.
        SendCodeCountDownTimer sendCodeCountDownTimer = new SendCodeCountDownTimer(rTvBtnSendCode, 60 * 1000L, 1000L);
        sendCodeCountDownTimer.start();
        String phone = edtPhone.getText().toString();
        // Only the first three and last four characters stay visible: "12345678901" becomes
        // "123****8901".
        String phoneStr = "验证码已发送到" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()) + ",请查收";
        tvSendTxt.setText(phoneStr);
        tvSendTxt.setVisibility(View.VISIBLE);
    }
}
