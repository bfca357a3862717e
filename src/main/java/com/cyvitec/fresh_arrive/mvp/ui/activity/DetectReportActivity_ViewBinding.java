/*
 * Looks up the title bar, refresh layout, list and state layout of DetectReportActivity in the
 * given root and stores them in its fields; unbind sets them back to null. Each lookup throws if
 * the view is missing or has another type, and a second unbind throws.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DetectReportActivity_ViewBinding implements Unbinder {
  private DetectReportActivity target;

  @UiThread
  public DetectReportActivity_ViewBinding(DetectReportActivity target, View source) {
    this.target = target;

    // The title bar is found by the id detect_report_title_bar, not by common_title_bar as on the
    // other screens.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.detect_report_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectReportActivity target = this.target;
    // The null target is the sign that unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the old views from the activity.
    target.commonTitleBar = null;
    target.srl_refreshLayout = null;
    target.rv_list = null;
    target.mStateLayout = null;
  }
}
