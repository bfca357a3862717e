/*
 * Looks up the four views ProblemListActivity needs from the given root by id and assigns them to
 * its fields, throwing if one is missing or of the wrong type. unbind nulls those fields and its
 * own target reference, so a second unbind throws IllegalStateException.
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

public class ProblemListActivity_ViewBinding implements Unbinder {
  private ProblemListActivity target;

  @UiThread
  public ProblemListActivity_ViewBinding(ProblemListActivity target, View source) {
    this.target = target;

    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.problemListTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemListActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.srl_refreshLayout = null;
    target.rv_list = null;
    target.mStateLayout = null;
  }
}
