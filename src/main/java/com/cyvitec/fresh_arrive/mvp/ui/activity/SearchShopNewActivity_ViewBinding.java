/*
 * Connects SearchShopNewActivity's annotated view fields to the inflated layout and sends clicks
 * on four views to its searchEvent method. The constructor looks up each required view by id and
 * casts it to the field type. It also keeps the four clickable views in private fields so unbind
 * can detach their listeners. unbind sets every field to null, and because it first clears target,
 * a second call throws IllegalStateException.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.AutoFlowLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

public class SearchShopNewActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a repeated call.
   */
  private SearchShopNewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View tvCloseView;

  private View ivBackView;

  private View flCartView;

  private View tvDeleteView;

  @UiThread
  public SearchShopNewActivity_ViewBinding(final SearchShopNewActivity target, View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", AutoFlowLayout.class);
    target.flowHotLayout = Utils.findRequiredViewAsType(source, R.id.flow_hot_layout, "field 'flowHotLayout'", AutoFlowLayout.class);
    // This view serves as both a field and a click target, so it is found once as a plain View,
    // then cast and also stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'searchEvent'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the view to
    // searchEvent, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    // The field is a plain View, so no cast is needed.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditTextView.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
    target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
    flCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'searchEvent'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchEvent(v);
      }
    });
    // The remaining views are fields only, with no click handling.
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.top_line = Utils.findRequiredView(source, com.luck.picture.lib.R.id.top_line, "field 'top_line'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so the check above rejects any
    // later call.
    SearchShopNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be released even though the activity
    // object remains.
    target.flowLayout = null;
    target.flowHotLayout = null;
    target.tvClose = null;
    target.ivBack = null;
    target.tvLine = null;
    target.edtSearch = null;
    target.tvCartNum = null;
    target.flCart = null;
    target.tvDelete = null;
    target.flSearch = null;
    target.llBottom = null;
    target.mStateLayout = null;
    target.llHistory = null;
    target.tvHot = null;
    target.top_line = null;
    target.mRecyclerView = null;
    target.mViewPager = null;

    // Listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    flCartView.setOnClickListener(null);
    flCartView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
