/*
 * Binds RechargeConsumeActivity's ButterKnife-annotated fields to views found under a source view.
 * Clicks on the back button, the three bill-type tabs and the time row are all routed to
 * applyClick. The constructor must run before the activity uses any of those fields. unbind undoes
 * every binding: it nulls each field, removes the five click listeners and clears target, so it
 * can run only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

public class RechargeConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; after unbind it is null, which marks the
   * bindings as cleared.
   */
  private RechargeConsumeActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View ivBackView;

  private View rlAllView;

  private View rlExpensesView;

  private View rlEntryView;

  private View llTimeView;

  @UiThread
  public RechargeConsumeActivity_ViewBinding(final RechargeConsumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", SmartRefreshLayout.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'applyClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable,
    // posted to the main thread, has run. A quick double tap therefore calls applyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'applyClick'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expenses, "field 'rlExpenses' and method 'applyClick'");
    target.rlExpenses = Utils.castView(view, R.id.rl_expenses, "field 'rlExpenses'", RelativeLayout.class);
    rlExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_entry, "field 'rlEntry' and method 'applyClick'");
    target.rlEntry = Utils.castView(view, R.id.rl_entry, "field 'rlEntry'", RelativeLayout.class);
    rlEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClick(v);
      }
    });
    // The three tab indicators are bound as plain View; the activity only changes their
    // visibility.
    target.vAll = Utils.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.vExpenses = Utils.findRequiredView(source, R.id.v_expenses, "field 'vExpenses'");
    target.vEntry = Utils.findRequiredView(source, R.id.v_entry, "field 'vEntry'");
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'applyClick'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeConsumeActivity target = this.target;
    // Calling unbind a second time throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.tvNull = null;
    target.ivBack = null;
    target.rlAll = null;
    target.rlExpenses = null;
    target.rlEntry = null;
    target.vAll = null;
    target.vExpenses = null;
    target.vEntry = null;
    target.tvStoreName = null;
    target.llTime = null;
    target.tvTime = null;

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlExpensesView.setOnClickListener(null);
    rlExpensesView = null;
    rlEntryView.setOnClickListener(null);
    rlEntryView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
  }
}
