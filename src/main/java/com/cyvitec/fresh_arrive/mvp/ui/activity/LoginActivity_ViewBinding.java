/*
 * Connects LoginActivity's annotated view fields to the matching views inside a source view, and
 * sends clicks on nine of them to loginClick through debouncing listeners. The constructor does
 * all binding in one pass, and each clickable view is also kept in its own field. unbind undoes
 * the work in reverse: it clears the target's view fields, detaches every click listener it
 * attached, and drops its own references. After unbind the object is spent, and a second call
 * throws.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Holds the binding state between the constructor and unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs; null means the bindings were already cleared.
     */
    private LoginActivity target;

    /**
     * One field for each clickable view, kept only so that unbind can detach the listener it
     * attached.
     */
    private View findPassWordView;

    private View registerView;

    private View smsCodeView;

    private View changeLoginView;

    private View loginView;

    private View checkBoxView;

    private View xieYiOneView;

    private View xieYiTwoView;

    private View loginInfoView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or has the wrong type.
        // The quoted text names the field in that error.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        // Clickable views are looked up once, cast into the target field, remembered here, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_find_pass_word, "field 'tvBtnFindPassWord' and method 'loginClick'");
        target.tvBtnFindPassWord = Utils.castView(view, R.id.tv_btn_find_pass_word, "field 'tvBtnFindPassWord'", TextView.class);
        findPassWordView = view;
        // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one
        // is handled, then forwards to loginClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'loginClick'");
        target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        // These fields only need a view reference and get no click handling.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.llPassWord = Utils.findRequiredViewAsType(source, R.id.ll_pass_word, "field 'llPassWord'", LinearLayout.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.et_pass_word, "field 'etPassWord'", EditText.class);
        // The send-code button is bound as RTextView, matching the field type in LoginActivity.
        view = Utils.findRequiredView(source, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode' and method 'loginClick'");
        target.tvBtnSmsCode = Utils.castView(view, R.id.tv_btn_sms_code, "field 'tvBtnSmsCode'", RTextView.class);
        smsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_change_login, "field 'tvBtnChangeLogin' and method 'loginClick'");
        target.tvBtnChangeLogin = Utils.castView(view, R.id.tv_btn_change_login, "field 'tvBtnChangeLogin'", TextView.class);
        changeLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_login, "field 'tvBtnLogin' and method 'loginClick'");
        target.tvBtnLogin = Utils.castView(view, R.id.tv_btn_login, "field 'tvBtnLogin'", RTextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cb, "field 'ivCb' and method 'loginClick'");
        target.ivCb = Utils.castView(view, R.id.iv_cb, "field 'ivCb'", ImageView.class);
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xie_yi_one, "field 'tvXieYiOne' and method 'loginClick'");
        target.tvXieYiOne = Utils.castView(view, R.id.tv_xie_yi_one, "field 'tvXieYiOne'", TextView.class);
        xieYiOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xie_yi_two, "field 'tvXieYiTwo' and method 'loginClick'");
        target.tvXieYiTwo = Utils.castView(view, R.id.tv_xie_yi_two, "field 'tvXieYiTwo'", TextView.class);
        xieYiTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_info, "field 'ivLoginInfo' and method 'loginClick'");
        target.ivLoginInfo = Utils.castView(view, R.id.iv_login_info, "field 'ivLoginInfo'", ImageView.class);
        loginInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        // The version text is bound without a click listener. Its field is the last to be filled.
        target.versions = Utils.findRequiredViewAsType(source, R.id.versions, "field 'versions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied locally and the field nulled first, so a second call hits the null
        // check and throws IllegalStateException.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field on the activity is nulled, so the activity no longer holds views after
        // unbinding.
        target.commonTitleBar = null;
        target.tvBtnFindPassWord = null;
        target.tvBtnRegister = null;
        target.etPhone = null;
        target.llCode = null;
        target.llPassWord = null;
        target.etSmsCode = null;
        target.etPassWord = null;
        target.tvBtnSmsCode = null;
        target.tvBtnChangeLogin = null;
        target.tvBtnLogin = null;
        target.ivCb = null;
        target.tvXieYiOne = null;
        target.tvXieYiTwo = null;
        target.ivLoginInfo = null;
        target.versions = null;

        // Listeners are detached before each reference is dropped, so the views no longer point
        // back to the activity through loginClick.
        findPassWordView.setOnClickListener(null);
        findPassWordView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        smsCodeView.setOnClickListener(null);
        smsCodeView = null;
        changeLoginView.setOnClickListener(null);
        changeLoginView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        xieYiOneView.setOnClickListener(null);
        xieYiOneView = null;
        xieYiTwoView.setOnClickListener(null);
        xieYiTwoView = null;
        loginInfoView.setOnClickListener(null);
        loginInfoView = null;
    }
}
