/*
 * Binds the views of the commodity screen into a CommodityActivity and wires its clickable views
 * back to it. The constructor looks up each view by resource id in the given source view and
 * stores it in the matching field of the target. For eight of these views it also installs a
 * debounced click listener that calls the target's onViewClicked. Those eight views are also kept
 * here, so unbind can clear the target's fields and detach each listener; unbind may run only
 * once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;

public class CommodityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CommodityActivity target;

  /**
   * Each view* field holds a view that got a click listener, only so unbind can remove that
   * listener again.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewIvFavorite;

  private View viewShoppingCart;

  private View viewBtAddShoppingCart;

  private View viewIvAdd;

  private View viewIvSub;

  private View viewLlInput;

  @UiThread
  public CommodityActivity_ViewBinding(final CommodityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need no listener.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.cl_title = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'cl_title'", ConstraintLayout.class);
    target.rl_title_color = Utils.findRequiredViewAsType(source, R.id.rl_title_color, "field 'rl_title_color'", RelativeLayout.class);
    // Views with a click handler are found first as a plain View and cast separately, because the
    // same reference is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // The listener passes the clicked view through, so onViewClicked must tell the eight sources
    // apart by id. The debouncing base class drops further clicks until the main thread has moved
    // past the one being handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'iv_favorite' and method 'onViewClicked'");
    target.iv_favorite = Utils.castView(view, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
    viewIvFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name mRecyclerView differs from the id recyclerView; the string argument only
    // feeds the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.tv_redPoint = Utils.findRequiredViewAsType(source, R.id.tv_redPoint, "field 'tv_redPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoppingCart, "field 'shoppingCart' and method 'onViewClicked'");
    target.shoppingCart = Utils.castView(view, R.id.shoppingCart, "field 'shoppingCart'", ImageView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart' and method 'onViewClicked'");
    target.bt_addShoppingCart = Utils.castView(view, R.id.bt_addShoppingCart, "field 'bt_addShoppingCart'", Button.class);
    viewBtAddShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnGray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'btnGray'", Button.class);
    // Bound as a plain View with no cast, so any view type may sit under this id.
    target.inc_addShoppingCart = Utils.findRequiredView(source, R.id.inc_addShoppingCart, "field 'inc_addShoppingCart'");
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub, "field 'iv_sub' and method 'onViewClicked'");
    target.iv_sub = Utils.castView(view, R.id.iv_sub, "field 'iv_sub'", ImageView.class);
    viewIvSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_input is a LinearLayout, but it still forwards clicks to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_input, "field 'll_input' and method 'onViewClicked'");
    target.ll_input = Utils.castView(view, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    viewLlInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityActivity target = this.target;
    // After the first call target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.cl_title = null;
    target.rl_title_color = null;
    target.iv_back = null;
    target.iv_share = null;
    target.iv_favorite = null;
    target.mRecyclerView = null;
    target.cl_bottom = null;
    target.tv_redPoint = null;
    target.shoppingCart = null;
    target.bt_addShoppingCart = null;
    target.btnGray = null;
    target.inc_addShoppingCart = null;
    target.iv_add = null;
    target.iv_sub = null;
    target.ll_input = null;
    target.tv_num = null;
    target.tv_spec = null;

    // Each anonymous listener captured the target, so removing the listeners drops those
    // references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvFavorite.setOnClickListener(null);
    viewIvFavorite = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewBtAddShoppingCart.setOnClickListener(null);
    viewBtAddShoppingCart = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvSub.setOnClickListener(null);
    viewIvSub = null;
    viewLlInput.setOnClickListener(null);
    viewLlInput = null;
  }
}
