/*
 * Binds FindPwdCodeActivity's title bar, next and send buttons, three input fields and message
 * view from the given root view. Clicks on both buttons go to the single findCodeClick method,
 * which tells them apart by view id. unbind nulls every field, removes both listeners, and throws
 * IllegalStateException if it is called again.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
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

public class FindPwdCodeActivity_ViewBinding implements Unbinder {
  private FindPwdCodeActivity target;

  /**
   * One reference is kept per clicked view so that unbind can remove each listener from the view
   * it was set on.
   */
  private View nextClickView;

  private View sendCodeClickView;

  @UiThread
  public FindPwdCodeActivity_ViewBinding(final FindPwdCodeActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // The view is looked up once and then serves both as the tvBtnNext field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'findCodeClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    nextClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to
    // findCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findCodeClick(v);
      }
    });
    // The send button is wired to the same findCodeClick as the next button; that method branches
    // on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rtv_btn_send_code_pwd, "field 'rTvBtnSendCodePwd' and method 'findCodeClick'");
    target.rTvBtnSendCodePwd = Utils.castView(view, R.id.rtv_btn_send_code_pwd, "field 'rTvBtnSendCodePwd'", RTextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findCodeClick(v);
      }
    });
    target.edtPhonePwd = Utils.findRequiredViewAsType(source, R.id.edt_phone_pwd, "field 'edtPhonePwd'", ClearEditTextView.class);
    target.edtSmsCodePwd = Utils.findRequiredViewAsType(source, R.id.edt_sms_code_pwd, "field 'edtSmsCodePwd'", ClearEditTextView.class);
    target.edtTuCodePwd = Utils.findRequiredViewAsType(source, R.id.edt_tu_code_pwd, "field 'edtTuCodePwd'", ClearEditTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdCodeActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvBtnNext = null;
    target.rTvBtnSendCodePwd = null;
    target.edtPhonePwd = null;
    target.edtSmsCodePwd = null;
    target.edtTuCodePwd = null;
    target.tvMsg = null;

    // Both listeners capture the activity, so they are removed here to stop the views from keeping
    // it reachable.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
  }
}
