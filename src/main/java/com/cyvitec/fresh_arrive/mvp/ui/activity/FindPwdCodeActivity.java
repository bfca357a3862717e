/*
 * Runs the first step of a password reset: the user types a phone number and an SMS code, asks the
 * presenter to send a code and then to check it, and on success FindPasswordActivity is opened
 * with both values. Three text watchers call updateButtonStates after every edit, which keeps the
 * nextEnabled and phoneValid flags and the selected look of the send and next buttons in step with
 * the inputs. Button clicks go through findCodeClick to the presenter, which answers through the
 * PhoneCodeView callbacks showCodeSent, showCodeVerified and showError. initData styles the title
 * bar and attaches the watchers.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.SendCodeCountDownTimer;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.PhoneCodeView;
import com.cyvitec.fresh_arrive.di.DaggerFindPwdCodeComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.FindPwdCodePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 重置密码
 */
public class FindPwdCodeActivity extends BaseActivity<FindPwdCodePresenter> implements PhoneCodeView {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.rtv_btn_send_code_pwd)
    RTextView rTvBtnSendCodePwd;
    @BindView(R.id.edt_phone_pwd)
    ClearEditTextView edtPhonePwd;
    @BindView(R.id.edt_sms_code_pwd)
    ClearEditTextView edtSmsCodePwd;
    @BindView(R.id.edt_tu_code_pwd)
    ClearEditTextView edtTuCodePwd;

    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * Written only by updateButtonStates and read by findCodeClick, so the next button's selected
     * look and what a click on it does always agree.
     */
    private boolean nextEnabled;
    /**
     * True when the phone field holds exactly 11 characters, but it is updated only while the send
     * button's label is not purely numeric.
     */
    private boolean phoneValid;
    private TextWatcher phoneWatcher;
    private TextWatcher tuCodeWatcher;
    private TextWatcher smsWatcher;


    /**
     * Only action 2 closes the screen; every other title bar action is ignored.
     */
    private void onTitleBarAction(View view, int action, String title) {
        switch (action) {
            case 2:
                finish();
                break;
            default:
                break;
        }
    }


    //校验发送短信验证码
    @Override
    public void showCodeVerified(Boolean b) {
        // b is unboxed here, so it must be non-null. A false result keeps the user on this screen
        // with a toast so the code can be typed again.
        if(!b){
            ToastUtils.showToast(this,"验证码输入错误！");
            return;
        }
        // The fields are read again rather than reusing the values from the click, so any edits
        // made while verification was running are what gets passed on.
        String phone = edtPhonePwd.getText().toString().trim();
        String code = edtSmsCodePwd.getText().toString().trim();
        Intent intent = new Intent(this, FindPasswordActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("phone",phone);
        startActivity(intent);
        // Finishing removes this step from the back stack, so going back from the next screen
        // skips it.
        finish();
    }

    /**
     * The three watchers are identical. Each reacts only after the text has changed, so every edit
     * in any of the three fields, including clearing it, re-evaluates both buttons.
     */
    public void addTextWatchers() {
        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStates();
            }
        };

        tuCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStates();
            }
        };

        smsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonStates();
            }
        };

        edtPhonePwd.addTextChangedListener(phoneWatcher);
        edtTuCodePwd.addTextChangedListener(tuCodeWatcher);
        edtSmsCodePwd.addTextChangedListener(smsWatcher);
    }

    /**
     * The send button's state is left untouched while its label is all digits. Otherwise it is
     * selected exactly when the trimmed phone has 11 characters; for example "1380013800" (10
     * characters) deselects it. The next button is selected when both the phone and the SMS code
     * are non-empty, with no length check on either.
     */
    public void updateButtonStates() {
        String phone = edtPhonePwd.getText().toString().trim();
        String smsCode = edtSmsCodePwd.getText().toString().trim();
        String tuCode = edtTuCodePwd.getText().toString().trim();
        if(!isNumeric(rTvBtnSendCodePwd.getText().toString().trim())){
            if(phone.length() != 11){
                phoneValid = false;
                rTvBtnSendCodePwd.setSelected(false);
            }else {
                phoneValid = true;
                rTvBtnSendCodePwd.setSelected(true);
            }
        }

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            nextEnabled = false;
            tvBtnNext.setSelected(false);
        } else {
            nextEnabled = true;
            tvBtnNext.setSelected(true);
        }
    }
    /**
     * Returns true only for a non-blank string made entirely of ASCII digits: "60" gives true,
     * while "60s", "", " " and null give false. The pattern is matched against the untrimmed
     * string, so " 60" is also false.
     */
    public boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        // 使用正则表达式检查字符串是否全为数字
        return str.matches("^[0-9]*$");
    }

    @Override
    public void showError(ParseErrorThrowableEntity throwable) {
        ToastUtils.showToast(this,throwable.getMsg());
    }

    //获取短信验证码响应
    @Override
    public void showCodeSent() {
        // Starts a countdown of 60 000 ms that ticks every 1 000 ms on the send button, then shows
        // a masked number that keeps the first three and last four characters, e.g. "13800138000"
        // becomes "138****8000".
        SendCodeCountDownTimer timer = new SendCodeCountDownTimer(rTvBtnSendCodePwd, 60 * 1000L, 1000L);
        timer.start();
        String phone = edtPhonePwd.getText().toString();
        String s = "验证码已发送到"+phone.substring(0,3)+"****"+phone.substring(phone.length()-4,phone.length())+",请查收";
        tvMsg.setText(s);
        tvMsg.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_btn_next, R.id.rtv_btn_send_code_pwd})
    public void findCodeClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_btn_next) {
            // With either field empty, a click on next does nothing and gives no feedback.
            if (nextEnabled) {
                // 执行下一步的逻辑
                String phone = edtPhonePwd.getText().toString().trim();
                String code = edtSmsCodePwd.getText().toString().trim();
                mPresenter.verifyCode(phone,code, "XDA_PASSWORD_CODE");
            }
        } else if (id == R.id.rtv_btn_send_code_pwd) {
            String phone = edtPhonePwd.getText().toString().trim();
            // This requires at least 11 characters, whereas updateButtonStates selects the button
            // only for exactly 11, so a longer number is still sent.
            if (phone.length() < 11) {
                return;
            }
            // The same code-type string is passed here and to verifyCode, so the code is sent and
            // checked under one type.
            mPresenter.sendPhoneCode(phone, "XDA_PASSWORD_CODE");
        }
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Title bar events go to onTitleBarAction, and the centre title is shown in bold.
        commonTitleBar.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //增加输入框监听，必填框输入中和清空时更新对应按钮状态
        addTextWatchers();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find_pwd_code;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's Dagger component from the app component, with this activity as its
        // view, and injects into the activity.
        DaggerFindPwdCodeComponent.builder()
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
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before delegating the start to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected; otherwise it is shown as snackbar text through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

}
