/*
 * Binds the views of the order-confirmation screen into a CreateOrderActivity and forwards clicks
 * on the next-step button to createOrderClick through a debounced listener. The constructor fills
 * thirteen fields by id. unbind nulls them and removes the one listener, and it may run only once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  /**
   * Kept only so that unbind can clear its click listener.
   */
  private View viewBtnNext;

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast, because the same reference receives the listener. A
    // missing id throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_btnNext, "field 'tvBtnNext' and method 'createOrderClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btnNext, "field 'tvBtnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the view on, and createOrderClick switches on its id.
        target.createOrderClick(v);
      }
    });
    target.tvUserAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_userAndPhone, "field 'tvUserAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_sendTime, "field 'tvSendTime'", TextView.class);
    target.tvShengMoney = Utils.findRequiredViewAsType(source, R.id.tv_shengMoney, "field 'tvShengMoney'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sumMoney, "field 'tvSumMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_userType, "field 'tvUserType'", TextView.class);
    // The title bar is bound like the text views; the activity sets its listener itself in
    // initData.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_nameType, "field 'tvNameType'", TextView.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTS'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnNext = null;
    target.tvUserAndPhone = null;
    target.tvAddress = null;
    target.tvShopName = null;
    target.tvSendTime = null;
    target.tvShengMoney = null;
    target.tvSum = null;
    target.tvSumMoney = null;
    target.tvPayMoney = null;
    target.tvUserType = null;
    target.commonTitleBar = null;
    target.tvNameType = null;
    target.tvTS = null;

    // Detaching the listener drops its captured reference to the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
