/*
 * Attaches TouSuEditActivity's fields to the views of its layout and routes taps on both the
 * quantity field and the next button to touSuClick, which tells them apart by view id. unbind
 * reverses this: it clears every field and both listeners, and throws if the bindings were already
 * cleared.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TouSuEditActivity_ViewBinding implements Unbinder {
  private TouSuEditActivity target;

  /**
   * The quantity view and the next button are kept separately so unbind can clear each of their
   * click listeners.
   */
  private View tvReturnNumView;

  private View tvBtnNextView;

  @UiThread
  public TouSuEditActivity_ViewBinding(final TouSuEditActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    // Here tv_return_num is bound as a TextView with a click handler; its text is changed through
    // the input dialog opened by touSuClick.
    view = Utils.findRequiredView(source, R.id.tv_return_num, "field 'tvReturnNum' and method 'touSuClick'");
    target.tvReturnNum = Utils.castView(view, R.id.tv_return_num, "field 'tvReturnNum'", TextView.class);
    tvReturnNumView = view;
    // Both listeners debounce, so a quick double tap neither opens the dialog twice nor starts
    // TouSuApplyActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touSuClick(v);
      }
    });
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'touSuClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    tvBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touSuClick(v);
      }
    });
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_imgone, "field 'ivShopImg'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.tvShopPrice = null;
    target.tvReturnNum = null;
    target.edtRemark = null;
    target.tvBtnNext = null;
    target.ivShopImg = null;

    // Removing the listeners drops the views' references back to the target activity.
    tvReturnNumView.setOnClickListener(null);
    tvReturnNumView = null;
    tvBtnNextView.setOnClickListener(null);
    tvBtnNextView = null;
  }
}
