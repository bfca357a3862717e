/*
 * Wires a BillCustomerSelectActivity to its layout by finding five required views, the title bar,
 * search field, refresh layout, state layout and list, and casting each to its field's type. No
 * listeners are set here; the activity attaches them itself later in initData. unbind nulls the
 * five fields and throws if bindings were already cleared.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BillCustomerSelectActivity_ViewBinding implements Unbinder {
  private BillCustomerSelectActivity target;

  @UiThread
  public BillCustomerSelectActivity_ViewBinding(BillCustomerSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, and the
    // description string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCustomerSelectActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.etSearch = null;
    target.mSmartRefreshLayout = null;
    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
