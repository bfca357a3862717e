/*
 * Wires the order-detail screen's views into the fields of an OrderDetailPageActivity and routes
 * clicks on five views to its detailClick method, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id in the source hierarchy and throws if a required view is
 * missing or has the wrong type. The five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may run once after construction;
 * it nulls all 26 bound activity fields and removes all five listeners.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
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

public class OrderDetailPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the bindings as
   * already cleared.
   */
  private OrderDetailPageActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the other four View fields below
   * serve the same purpose.
   */
  private View tvCancelView;

  private View tvCopyView;

  private View tvTxtCopyView;

  private View detailView1;

  private View detailView2;

  @UiThread
  public OrderDetailPageActivity_ViewBinding(final OrderDetailPageActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast,
    // the field and the listener.
    View view;
    target.recyclerH = Utils.findRequiredViewAsType(source, R.id.recyclerH, "field 'recyclerH'", RecyclerView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.llRight, "field 'llRight'", LinearLayout.class);
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    // The description names both the field and the method, so the error for a missing view reports
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'detailClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick;
    // every clickable view here calls the same detailClick, so that method can tell them apart
    // only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'detailClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvRealAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_amount, "field 'tvRealAmount'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_txt_copy, "field 'tvTxtCopy' and method 'detailClick'");
    target.tvTxtCopy = Utils.castView(view, R.id.tv_txt_copy, "field 'tvTxtCopy'", TextView.class);
    tvTxtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
    target.tvActivityDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activity_discount, "field 'tvActivityDiscount'", TextView.class);
    target.rlActivityDiscount = Utils.findRequiredViewAsType(source, R.id.rlActivityDiscount, "field 'rlActivityDiscount'", RelativeLayout.class);
    target.rlCouponAmount = Utils.findRequiredViewAsType(source, R.id.rlCouponAmount, "field 'rlCouponAmount'", RelativeLayout.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.ivDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.iv_delivery_status, "field 'ivDeliveryStatus'", ImageView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.delivery_status, "field 'deliveryStatus'", TextView.class);
    target.deliveryDesc = Utils.findRequiredViewAsType(source, R.id.delivery_desc, "field 'deliveryDesc'", TextView.class);
    // This view and traceCardView have no activity field; they are looked up only to attach the
    // listener, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.product_card_url, "method 'detailClick'");
    detailView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traceCardView, "method 'detailClick'");
    detailView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPageActivity target = this.target;
    // A second call throws because target is nulled at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references into the view tree once the binding
    // ends.
    target.recyclerH = null;
    target.tvShopNum = null;
    target.llRight = null;
    target.commonTitleBar = null;
    target.tvCancel = null;
    target.tvCopy = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvUserType = null;
    target.tvOrderSendTime = null;
    target.tvSumMoney = null;
    target.tvRealAmount = null;
    target.tvPayTime = null;
    target.tvNameAndPhone = null;
    target.tvAddressDetail = null;
    target.tvTxtCopy = null;
    target.tvActivityDiscount = null;
    target.rlActivityDiscount = null;
    target.rlCouponAmount = null;
    target.tvCouponAmount = null;
    target.tvYf = null;
    target.remark = null;
    target.ivDeliveryStatus = null;
    target.ivRightArrow = null;
    target.deliveryStatus = null;
    target.deliveryDesc = null;

    // Listeners are removed too, because each anonymous listener captures target and would keep
    // the activity reachable from its views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvTxtCopyView.setOnClickListener(null);
    tvTxtCopyView = null;
    detailView1.setOnClickListener(null);
    detailView1 = null;
    detailView2.setOnClickListener(null);
    detailView2 = null;
  }
}
