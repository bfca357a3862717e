/*
 * Binds UserInfoActivity's eleven annotated view fields to views found by id in the given root,
 * and clears every one of them on unbind. It must be created on the UI thread once the layout is
 * inflated, and each instance can unbind only once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;
import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or the view has another
    // type, so the layout must contain all eleven ids with matching view classes.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", RImageView.class);
    target.ivLicense = Utils.findRequiredViewAsType(source, R.id.iv_license, "field 'ivLicense'", RImageView.class);
    target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
    target.tvUnUploaded1 = Utils.findRequiredViewAsType(source, R.id.tv_un_uploaded1, "field 'tvUnUploaded1'", TextView.class);
    target.tvUnUploaded2 = Utils.findRequiredViewAsType(source, R.id.tv_un_uploaded2, "field 'tvUnUploaded2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields means this binder no longer holds the
    // activity after unbind.
    this.target = null;

    // Nulling the fields releases the activity's references to the views even if the activity
    // object itself stays alive.
    target.commonTitleBar = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvAddressDetail = null;
    target.tvUserName = null;
    target.tvShopStatus = null;
    target.ivShopImg = null;
    target.ivLicense = null;
    target.arrivalTime = null;
    target.tvUnUploaded1 = null;
    target.tvUnUploaded2 = null;
  }
}
