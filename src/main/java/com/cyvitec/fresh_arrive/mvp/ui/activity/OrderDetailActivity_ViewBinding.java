/*
 * Connects OrderDetailActivity to its layout. The constructor finds the four required views in
 * source, stores them in the activity's fields, and routes taps on tvCancel and tvCopy to
 * detailClick through a debouncing listener. unbind nulls those fields and removes both listeners;
 * calling it a second time throws.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View cancelView;

  private View copyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'detailClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled,
    // then calls detailClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.detailClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'detailClick'");
    target.tvCopy = Utils.castView(view, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.detailClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is set to null on the first call, which makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.commonTitleBar = null;
    target.tvCancel = null;
    target.tvCopy = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
