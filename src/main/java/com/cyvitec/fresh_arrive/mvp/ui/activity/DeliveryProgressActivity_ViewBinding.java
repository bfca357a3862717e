/*
 * Looks up each view of DeliveryProgressActivity in the given root by id and stores it in the
 * matching activity field; unbind later sets those fields back to null. Each lookup fails with an
 * exception if the view is missing or has another type. Bindings can be cleared only once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RRelativeLayout;
import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeliveryProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against a second unbind.
   */
  private DeliveryProgressActivity target;

  @UiThread
  public DeliveryProgressActivity_ViewBinding(DeliveryProgressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class, and the quoted field name goes into that error message.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.rrlAddress = Utils.findRequiredViewAsType(source, R.id.rrl_address, "field 'rrlAddress'", RRelativeLayout.class);
    target.expressDeliveryLogo = Utils.findRequiredViewAsType(source, R.id.expressDeliveryLogo, "field 'expressDeliveryLogo'", ImageView.class);
    target.expressDeliveryName = Utils.findRequiredViewAsType(source, R.id.expressDeliveryName, "field 'expressDeliveryName'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.txtCopy = Utils.findRequiredViewAsType(source, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProgressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding itself no longer holds the activity.
    this.target = null;

    // Clearing every field releases the views of the destroyed layout from the activity.
    target.commonTitleBar = null;
    target.rrlAddress = null;
    target.expressDeliveryLogo = null;
    target.expressDeliveryName = null;
    target.orderNo = null;
    target.txtCopy = null;
    target.address = null;
    target.consignee = null;
    target.recyclerView = null;
  }
}
