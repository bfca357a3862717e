/*
 * Connects TouSuApplyActivity's annotated fields and click handler to the views of its layout, and
 * later undoes that link. The constructor looks up each view by id in source, casts it to the
 * field's type, stores it on the target and wires the next button to touSuClick. unbind clears
 * every field and the listener so the views no longer reach the activity.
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

public class TouSuApplyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which also serves as the marker that the bindings are already cleared.
   */
  private TouSuApplyActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View tvBtnNextView;

  @UiThread
  public TouSuApplyActivity_ViewBinding(final TouSuApplyActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tvReturnNum'", EditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // findRequiredView throws if the id is absent from the layout, so a layout without the next
    // button fails at bind time, not at the first click.
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'touSuClick'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    tvBtnNextView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from calling touSuClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touSuClick(v);
      }
    });
    target.tvDuoShaoName = Utils.findRequiredViewAsType(source, R.id.tv_duo_shao_name, "field 'tvDuoShaoName'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_imgone, "field 'ivShopImg'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuApplyActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.tvShopPrice = null;
    target.tvReturnNum = null;
    target.edtRemark = null;
    target.tvBtnNext = null;
    target.tvDuoShaoName = null;
    target.ivShopImg = null;

    tvBtnNextView.setOnClickListener(null);
    tvBtnNextView = null;
  }
}
