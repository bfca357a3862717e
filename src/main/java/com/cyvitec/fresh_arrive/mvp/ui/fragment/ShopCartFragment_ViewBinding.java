/*
 * ButterKnife binding for ShopCartFragment. The constructor finds the fragment's views by id,
 * stores them in its fields, and routes clicks on nine of them to shopCartClick through debouncing
 * listeners. It keeps its own references to those nine clickable views so unbind can detach their
 * listeners after nulling the fragment's fields. unbind may run only once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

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

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MoneyTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

/**
 * Provides unbinding from butter knife
 *
 */
public class ShopCartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, which makes a second unbind
   * call fail.
   */
  private ShopCartFragment target;

  /**
   * This field and the eight view fields that follow hold the clickable views, so that unbind can
   * remove their listeners even after the fragment's fields are nulled.
   */
  private View tvSendTimeView;

  private View tvBtnOkView;

  private View tvBtnEditView;

  private View rlShopCartView;

  private View cbShopAllView;

  private View rTvDeleteView;

  private View tvLineView;

  private View clDiscountDetailRootView;

  private View ivCloseUseCouponsView;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id or a wrong view type throws
   * here, and views assigned earlier in the constructor stay set on the fragment.
   */
  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    View view;
    // For each clickable view, a generic lookup is followed by castView, which checks the type,
    // and then a debouncing listener that calls shopCartClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.tvSendTime, "field 'tvSendTime' and method 'shopCartClick'");
    target.tvSendTime = Utils.castView(view, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    tvSendTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, which stops rapid taps from calling shopCartClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    // The price and total text views are only stored; they get no click handling.
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tvSumPrice, "field 'tvSumPrice'", MoneyTextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tvSum, "field 'tvSum'", TextView.class);
    // The confirm, edit and cart-area views all share shopCartClick, so the handler has to tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tvBtnOk, "field 'tvBtnOk' and method 'shopCartClick'");
    target.tvBtnOk = Utils.castView(view, R.id.tvBtnOk, "field 'tvBtnOk'", TextView.class);
    tvBtnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBtnEdit, "field 'tvBtnEdit' and method 'shopCartClick'");
    target.tvBtnEdit = Utils.castView(view, R.id.tvBtnEdit, "field 'tvBtnEdit'", TextView.class);
    tvBtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShopCart, "field 'rlShopCart' and method 'shopCartClick'");
    target.rlShopCart = Utils.castView(view, R.id.rlShopCart, "field 'rlShopCart'", RelativeLayout.class);
    rlShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    target.llShopEdit = Utils.findRequiredViewAsType(source, R.id.llShopEdit, "field 'llShopEdit'", LinearLayout.class);
    // The select-all control is bound as an ImageView but is clickable through the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.cbShopAll, "field 'cbShopAll' and method 'shopCartClick'");
    target.cbShopAll = Utils.castView(view, R.id.cbShopAll, "field 'cbShopAll'", ImageView.class);
    cbShopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rTvDelete, "field 'rTvDelete' and method 'shopCartClick'");
    target.rTvDelete = Utils.castView(view, R.id.rTvDelete, "field 'rTvDelete'", RTextView.class);
    rTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    // The views from the marquee through the tips text are display-only and need no entry in
    // unbind's listener cleanup.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tvBottomTips, "field 'tvBottomTips'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvShopNull = Utils.findRequiredViewAsType(source, R.id.tv_shop_null, "field 'tvShopNull'", TextView.class);
    target.llJump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'llJump'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLine, "field 'tvLine' and method 'shopCartClick'");
    target.tvLine = Utils.castView(view, R.id.tvLine, "field 'tvLine'", TextView.class);
    tvLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    target.tvCzTips = Utils.findRequiredViewAsType(source, R.id.tvCzTips, "field 'tvCzTips'", TextView.class);
    target.tvDiscountTotal = Utils.findRequiredViewAsType(source, R.id.tvDiscountTotal, "field 'tvDiscountTotal'", TextView.class);
    // The discount detail container is bound as a RelativeLayout and takes clicks through the
    // shared handler like the buttons.
    view = Utils.findRequiredView(source, R.id.clDiscountDetailRoot, "field 'clDiscountDetailRoot' and method 'shopCartClick'");
    target.clDiscountDetailRoot = Utils.castView(view, R.id.clDiscountDetailRoot, "field 'clDiscountDetailRoot'", RelativeLayout.class);
    clDiscountDetailRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    // The close control for the coupon area is the last clickable view; its stored reference is
    // released last in unbind.
    view = Utils.findRequiredView(source, R.id.ivCloseUseCoupons, "field 'ivCloseUseCoupons' and method 'shopCartClick'");
    target.ivCloseUseCoupons = Utils.castView(view, R.id.ivCloseUseCoupons, "field 'ivCloseUseCoupons'", ImageView.class);
    ivCloseUseCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shopCartClick(v);
      }
    });
    // The amount, discount and coupon views that close the constructor are display-only and carry
    // no listeners.
    target.tvOriginalAmount = Utils.findRequiredViewAsType(source, R.id.tv_original_amount, "field 'tvOriginalAmount'", TextView.class);
    target.tvActivityDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activity_discount, "field 'tvActivityDiscount'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    target.tvDiscountSum = Utils.findRequiredViewAsType(source, R.id.tvDiscountSum, "field 'tvDiscountSum'", TextView.class);
    target.rlActivityDiscount = Utils.findRequiredViewAsType(source, R.id.rl_activity_discount, "field 'rlActivityDiscount'", RelativeLayout.class);
    target.rlCouponAmount = Utils.findRequiredViewAsType(source, R.id.rl_coupon_amount, "field 'rlCouponAmount'", RelativeLayout.class);
    target.llCouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_coupon_detail, "field 'llCouponDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    // A repeated call fails fast instead of calling setOnClickListener on view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from the destroyed layout.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.tvSendTime = null;
    target.tvSumPrice = null;
    target.tvSum = null;
    target.tvBtnOk = null;
    target.tvBtnEdit = null;
    target.rlShopCart = null;
    target.llShopEdit = null;
    target.cbShopAll = null;
    target.rTvDelete = null;
    target.marqueeView = null;
    target.tvBottomTips = null;
    target.llNull = null;
    target.tvShopNull = null;
    target.llJump = null;
    target.tvTips = null;
    target.tvLine = null;
    target.tvCzTips = null;
    target.tvDiscountTotal = null;
    target.clDiscountDetailRoot = null;
    target.ivCloseUseCoupons = null;
    target.tvOriginalAmount = null;
    target.tvActivityDiscount = null;
    target.tvCouponAmount = null;
    target.tvDiscountSum = null;
    target.rlActivityDiscount = null;
    target.rlCouponAmount = null;
    target.llCouponDetail = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and the stored reference is then released.
    tvSendTimeView.setOnClickListener(null);
    tvSendTimeView = null;
    tvBtnOkView.setOnClickListener(null);
    tvBtnOkView = null;
    tvBtnEditView.setOnClickListener(null);
    tvBtnEditView = null;
    rlShopCartView.setOnClickListener(null);
    rlShopCartView = null;
    cbShopAllView.setOnClickListener(null);
    cbShopAllView = null;
    rTvDeleteView.setOnClickListener(null);
    rTvDeleteView = null;
    tvLineView.setOnClickListener(null);
    tvLineView = null;
    clDiscountDetailRootView.setOnClickListener(null);
    clDiscountDetailRootView = null;
    ivCloseUseCouponsView.setOnClickListener(null);
    ivCloseUseCouponsView = null;
  }
}
