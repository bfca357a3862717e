/*
 * Binds the title bar and recycler view of OrderGoodsListActivity by id, throwing if either is
 * missing or has another type. unbind nulls both fields and throws if called a second time. There
 * are no click bindings, so the activity reference is the only thing to release.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderGoodsListActivity_ViewBinding implements Unbinder {
  private OrderGoodsListActivity target;

  @UiThread
  public OrderGoodsListActivity_ViewBinding(OrderGoodsListActivity target, View source) {
    this.target = target;

    target.mCommonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'mCommonTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitleBar = null;
    target.mRecyclerView = null;
  }
}
