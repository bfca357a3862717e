/*
 * Connects the eight view fields of BillLevel3Activity, among them the settlement and complaint
 * amount labels, to views under a source view, and clears them all on unbind. The constructor must
 * run before the activity touches those fields. unbind succeeds only once, and afterwards the
 * activity's view fields are null.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BillLevel3Activity_ViewBinding implements Unbinder {
  /**
   * Copied into a local and nulled before the fields are cleared, so a repeated unbind throws
   * instead of clearing twice.
   */
  private BillLevel3Activity target;

  @UiThread
  public BillLevel3Activity_ViewBinding(BillLevel3Activity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The two amount labels are bound like the rest. If the layout lacks either id, binding throws
    // and names the quoted field.
    target.tvSettlementAmount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_amount, "field 'tvSettlementAmount'", TextView.class);
    target.tvComplaintsAmount = Utils.findRequiredViewAsType(source, R.id.tv_complaints_amount, "field 'tvComplaintsAmount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_srl, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillLevel3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvStoreName = null;
    target.tvDate = null;
    target.tvSettlementAmount = null;
    target.tvComplaintsAmount = null;
    // Once the refresh layout is nulled, the activity's finishRefreshAndLoad returns at its null
    // check.
    target.mSmartRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
