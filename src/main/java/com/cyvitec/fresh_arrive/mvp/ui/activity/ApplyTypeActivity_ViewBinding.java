/*
 * Wires an ApplyTypeActivity to its layout: it looks up two required RelativeLayouts and the title
 * bar, stores them in the activity's fields, and sends clicks on both layouts to the single
 * applyTypeClick handler. The constructor must run before the activity touches those fields.
 * unbind reverses it by nulling the fields and detaching both click listeners, and it throws if
 * bindings were already cleared.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyTypeActivity_ViewBinding implements Unbinder {
  private ApplyTypeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view.
   */
  private View complaintType0View;

  private View complaintType1View;

  @UiThread
  public ApplyTypeActivity_ViewBinding(final ApplyTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_complaint_type0, "field 'rlComplaintType0' and method 'applyTypeClick'");
    target.rlComplaintType0 = Utils.castView(view, R.id.rl_complaint_type0, "field 'rlComplaintType0'", RelativeLayout.class);
    complaintType0View = view;
    // A debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being posted, so a fast double tap reaches applyTypeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyTypeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint_type1, "field 'rlComplaintType1' and method 'applyTypeClick'");
    target.rlComplaintType1 = Utils.castView(view, R.id.rl_complaint_type1, "field 'rlComplaintType1'", RelativeLayout.class);
    complaintType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyTypeClick(v);
      }
    });
    // The title bar gets no listener here, so unbind only nulls its field.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTypeActivity target = this.target;
    // A second unbind fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComplaintType0 = null;
    target.rlComplaintType1 = null;
    target.commonTitleBar = null;

    // Listeners are removed before the references are dropped, so a click after unbind cannot call
    // into the released activity.
    complaintType0View.setOnClickListener(null);
    complaintType0View = null;
    complaintType1View.setOnClickListener(null);
    complaintType1View = null;
  }
}
