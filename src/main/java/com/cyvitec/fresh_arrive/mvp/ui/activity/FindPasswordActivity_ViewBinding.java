/*
 * Binds FindPasswordActivity's title bar, confirm button, two password inputs and message view
 * from the given root view. Clicks on the confirm button go to the activity's loginClick method
 * through a debouncing listener. unbind clears all of these and may run only once, since a second
 * call throws IllegalStateException.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View loginClickView;

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // The view is looked up once and then used both as the tvBtnOk field and as the click target,
    // so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_btn_ok, "field 'tvBtnOk' and method 'loginClick'");
    target.tvBtnOk = Utils.castView(view, R.id.tv_btn_ok, "field 'tvBtnOk'", RTextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClick(v);
      }
    });
    target.edtFindPwdA = Utils.findRequiredViewAsType(source, R.id.edt_find_pwd_a, "field 'edtFindPwdA'", ClearEditTextView.class);
    target.edtFindPwdB = Utils.findRequiredViewAsType(source, R.id.edt_find_pwd_b, "field 'edtFindPwdB'", ClearEditTextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // target doubles as the "still bound" flag: it is nulled before the fields are cleared, so any
    // repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvBtnOk = null;
    target.edtFindPwdA = null;
    target.edtFindPwdB = null;
    target.tvMsg = null;

    // The anonymous listener captures the activity, so removing it stops a view that outlives
    // unbind from keeping the activity reachable.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
