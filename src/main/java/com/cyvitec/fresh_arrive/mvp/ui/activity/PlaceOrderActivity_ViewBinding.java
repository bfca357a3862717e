/*
 * Binds the order screen's views to PlaceOrderActivity by finding each required id in the source
 * view and casting it into the matching field. It also wires four views to the activity's click
 * handlers. The constructor must run on the UI thread once the layout holding all these ids has
 * been inflated, since a missing or mistyped view fails right there. unbind undoes everything
 * exactly once: it clears the fields, detaches the listeners and drops the references, and a
 * second call throws.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  private PlaceOrderActivity target;

  /**
   * Views that were given click listeners, kept so unbind can detach them; the other bound views
   * have no listener and need no extra reference.
   */
  private View btnNextView;

  private View rlCouponsView;

  private View remarkView;

  private View viewClickedView;

  @UiThread
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View so the listener can be set, then
    // cast into the activity's typed field.
    View view;
    target.recyclerH = Utils.findRequiredViewAsType(source, R.id.recycler_h, "field 'recyclerH'", RecyclerView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    // The quoted description names both the field and the handler, so a missing id fails with a
    // message that points at both.
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'createOrderClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    btnNextView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
    // createOrderClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrderClick(p0);
      }
    });
    target.llBtnNext = Utils.findRequiredViewAsType(source, R.id.ll_btn_next, "field 'llBtnNext'", LinearLayout.class);
    target.tvUserAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_userAndPhone, "field 'tvUserAndPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvShengMoney = Utils.findRequiredViewAsType(source, R.id.tv_sheng_money, "field 'tvShengMoney'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.tvActivityDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activity_discount, "field 'tvActivityDiscount'", TextView.class);
    target.tvFreeAmount = Utils.findRequiredViewAsType(source, R.id.tv_free_amount, "field 'tvFreeAmount'", TextView.class);
    target.recyclerViewPay = Utils.findRequiredViewAsType(source, R.id.recycler_view_pay, "field 'recyclerViewPay'", RecyclerView.class);
    // The coupon row shares createOrderClick with the next button and the remark view, so the
    // handler must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_coupons, "field 'rlCoupons' and method 'createOrderClick'");
    target.rlCoupons = Utils.castView(view, R.id.rl_coupons, "field 'rlCoupons'", RelativeLayout.class);
    rlCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrderClick(p0);
      }
    });
    target.rlActivityDiscount = Utils.findRequiredViewAsType(source, R.id.rl_activity_discount, "field 'rlActivityDiscount'", RelativeLayout.class);
    target.tvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'tvCoupons'", TextView.class);
    target.tvCouponsTag = Utils.findRequiredViewAsType(source, R.id.tv_coupons_tag, "field 'tvCouponsTag'", TextView.class);
    target.tvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tv_remark' and method 'createOrderClick'");
    target.tv_remark = Utils.castView(view, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrderClick(p0);
      }
    });
    target.notEnoughGiftTips = Utils.findRequiredViewAsType(source, R.id.notEnoughGiftTips, "field 'notEnoughGiftTips'", TextView.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tv_TS, "field 'tvTS'", TextView.class);
    // The back icon has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.recyclerH = null;
    target.tvShopNum = null;
    target.llRight = null;
    target.commonTitleBar = null;
    target.tvBtnNext = null;
    target.llBtnNext = null;
    target.tvUserAndPhone = null;
    target.tvAddress = null;
    target.tvShopName = null;
    target.tvSendTime = null;
    target.tvShengMoney = null;
    target.tvSumMoney = null;
    target.tvPayMoney = null;
    target.tvUserType = null;
    target.tvNameType = null;
    target.tvActivityDiscount = null;
    target.tvFreeAmount = null;
    target.recyclerViewPay = null;
    target.rlCoupons = null;
    target.rlActivityDiscount = null;
    target.tvCoupons = null;
    target.tvCouponsTag = null;
    target.tvUseCoupon = null;
    target.llType = null;
    target.tv_remark = null;
    target.notEnoughGiftTips = null;
    target.tvTS = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from these views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlCouponsView.setOnClickListener(null);
    rlCouponsView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    viewClickedView.setOnClickListener(null);
    viewClickedView = null;
  }
}
