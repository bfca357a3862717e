/*
 * Connects RvAdapter.ViewHolder's @BindView fields to views in an adapter_rv_apply row, and clears
 * them again. The constructor is reached through ButterKnife.bind in the holder's constructor. It
 * looks up each id in the source view and casts the result to the field's type. unbind nulls the
 * target reference and every field, and calling unbind a second time throws IllegalStateException.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;

public class RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private RvAdapter.ViewHolder target;

  @UiThread
  public RvAdapter$ViewHolder_ViewBinding(RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has a different
    // type. The quoted string names the field in that error message.
    target.rvItemItem = Utils.findRequiredViewAsType(source, R.id.rv_item_item, "field 'rvItemItem'", RecyclerView.class);
    target.tvApplyType = Utils.findRequiredViewAsType(source, R.id.tv_apply_type, "field 'tvApplyType'", TextView.class);
    target.pickUpTimeRange = Utils.findRequiredViewAsType(source, R.id.pick_up_time_range, "field 'pickUpTimeRange'", TextView.class);
    target.pickUpTimeRange_h = Utils.findRequiredViewAsType(source, R.id.pick_up_time_range_h, "field 'pickUpTimeRange_h'", TextView.class);
    target.tvApplyNo = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tvApplyNo'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplySendTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_send_time, "field 'tvApplySendTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.rTvCancel = Utils.findRequiredViewAsType(source, R.id.rt_tv_cancel, "field 'rTvCancel'", RTextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    // vBottom is a plain View, so only its presence is checked, not its type.
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAdapter.ViewHolder target = this.target;
    // Copying to a local before clearing the field lets the rest of the method null the holder's
    // fields after this.target is already gone, and makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments; a field bound there but left out here
    // would keep its view after unbind.
    target.rvItemItem = null;
    target.tvApplyType = null;
    target.pickUpTimeRange = null;
    target.pickUpTimeRange_h = null;
    target.tvApplyNo = null;
    target.tvApplyStatus = null;
    target.tvApplySendTime = null;
    target.tvReason = null;
    target.tvCreateTime = null;
    target.tvSum = null;
    target.rTvCancel = null;
    target.rlCancel = null;
    target.vBottom = null;
  }
}
