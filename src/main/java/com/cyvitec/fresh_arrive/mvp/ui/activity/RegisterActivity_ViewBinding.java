/*
 * Binds RegisterActivity's views and clicks. The constructor looks up each view in source by id,
 * checks its type and stores it in the activity's field. Six of these views also get a click
 * listener that calls target.loginClick with the clicked view, so loginClick must tell them apart
 * by id. The clickable views are also kept in fields here, so that unbind can remove their
 * listeners later. unbind may be called only once, after the constructor, and it leaves all the
 * activity's view fields null.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private RegisterActivity target;

    /**
     * This and the five view fields below it are kept only so that unbind can remove each listener
     * it set.
     */
    private View registerView;

    private View sendCodeView;

    private View checkBoxView;

    private View xieYiOneView;

    private View xieYiTwoView;

    private View haveLoginView;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is not in source or the
        // view has another type. The quoted text names the field in that message.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearEditTextView.class);
        target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", ClearEditTextView.class);
        // Lookup and type check are split here so the same view can both fill the field and get a
        // listener. The quoted text names the method as well, for the error message.
        view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'loginClick'");
        target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
        registerView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls loginClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        // The check-box image uses the same loginClick handler as the buttons.
        view = Utils.findRequiredView(source, R.id.iv_cb, "field 'ivCb' and method 'loginClick'");
        target.ivCb = Utils.castView(view, R.id.iv_cb, "field 'ivCb'", ImageView.class);
        checkBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.r_tv_btn_send_code, "field 'rTvBtnSendCode' and method 'loginClick'");
        target.rTvBtnSendCode = Utils.castView(view, R.id.r_tv_btn_send_code, "field 'rTvBtnSendCode'", RTextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
        // Bound for display only; it gets no listener.
        target.tvSendTxt = Utils.findRequiredViewAsType(source, R.id.tv_send_txt, "field 'tvSendTxt'", TextView.class);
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
        // The last of the six clickable views; all of them lead to loginClick.
        view = Utils.findRequiredView(source, R.id.tv_have_login, "field 'tvHaveLogin' and method 'loginClick'");
        target.tvHaveLogin = Utils.castView(view, R.id.tv_have_login, "field 'tvHaveLogin'", TextView.class);
        haveLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the activity's fields can still be cleared after this.target is
        // set to null.
        RegisterActivity target = this.target;
        // A second call throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so the views can be freed even while the activity
        // object is still alive.
        target.commonTitleBar = null;
        target.edtPhone = null;
        target.edtSmsCode = null;
        target.tvBtnRegister = null;
        target.ivCb = null;
        target.rTvBtnSendCode = null;
        target.tvSendTxt = null;
        target.tvXieYiOne = null;
        target.tvXieYiTwo = null;
        target.tvHaveLogin = null;

        // Each listener refers to target, so removing the listeners stops the views from keeping
        // the activity reachable.
        registerView.setOnClickListener(null);
        registerView = null;
        checkBoxView.setOnClickListener(null);
        checkBoxView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        xieYiOneView.setOnClickListener(null);
        xieYiOneView = null;
        xieYiTwoView.setOnClickListener(null);
        xieYiTwoView = null;
        haveLoginView.setOnClickListener(null);
        haveLoginView = null;
    }
}
