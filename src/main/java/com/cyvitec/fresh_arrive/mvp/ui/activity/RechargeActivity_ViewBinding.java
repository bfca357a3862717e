/*
 * Binds RechargeActivity's nine views from the given root by id, throwing if one is missing or of
 * the wrong type, and routes the recharge button's clicks to rechargeClick through a debouncing
 * listener. The button view is also kept in rechargeView so unbind can remove that listener.
 * unbind nulls every bound field, then detaches the listener; calling it twice throws
 * IllegalStateException.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Held only so unbind can detach the click listener; the target's own field is nulled
   * separately.
   */
  private View rechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvCanNotRechargeMsg = Utils.findRequiredViewAsType(source, R.id.tv_can_not_recharge_msg, "field 'tvCanNotRechargeMsg'", TextView.class);
    // Found once as a plain View so the same instance serves both the field and the click wiring;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_btn_recharge, "field 'tvBtnRecharge' and method 'rechargeClick'");
    target.tvBtnRecharge = Utils.castView(view, R.id.tv_btn_recharge, "field 'tvBtnRecharge'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one is handled, so a
    // quick double tap does not call rechargeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rechargeClick(clickedView);
      }
    });
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.recyclerViewPay = Utils.findRequiredViewAsType(source, R.id.recyclerViewPay, "field 'recyclerViewPay'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanNotRechargeMsg = null;
    target.tvBtnRecharge = null;
    target.commonTitleBar = null;
    target.tvCurrentAmount = null;
    target.edtMoney = null;
    target.recyclerViewPay = null;
    target.llType = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Detaching the listener drops its reference to target, which the anonymous listener still
    // holds.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
