/*
 * Binds MyInfoActivity's views from a root view: the constructor finds each required view by id,
 * stores it in the activity's field and gives nine of them a debounced click listener that calls
 * the activity's myInfoClick with the clicked view. The clickable views are also kept in this
 * object so unbind can detach their listeners later. unbind may be called once, after which the
 * activity's view fields are null, and a second call throws. The constructor must run on the UI
 * thread once the layout holding every listed id is in place.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Holds the activity only between construction and unbind; target is null after that, which is how
 * a repeated unbind is detected.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * This and the other View fields below exist so unbind can remove the click listeners; where
     * the activity has a field for the same view, both hold the same object.
     */
    private View finishView;

    private View shopAddressView;

    private View locateAddressView;

    private View shopStatusView;

    private View shopImgLayoutView;

    private View shopImgView;

    private View licenseLayoutView;

    private View licenseView;

    private View timeView;

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so a layout change that drops or retypes a view fails here, on binding.
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        // For a clickable view the lookup happens once, then the same view is cast into the field,
        // kept locally and given the listener, so the field and the listener refer to one view.
        view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'myInfoClick'");
        target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
        shopAddressView = view;
        // Every listener forwards to the single myInfoClick, so that method tells the views apart
        // by the view it receives; DebouncingOnClickListener drops clicks arriving while another
        // debounced click is still being handled, so a quick double tap triggers one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_status, "field 'llShopStatus' and method 'myInfoClick'");
        target.llShopStatus = Utils.castView(view, R.id.ll_shop_status, "field 'llShopStatus'", LinearLayout.class);
        shopStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        // Views without a click handler are cast straight into their fields and get no listener.
        target.tvShopStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_status, "field 'tvShopStatus'", TextView.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", ClearEditTextView.class);
        target.edtShopName = Utils.findRequiredViewAsType(source, R.id.edt_shop_name, "field 'edtShopName'", ClearEditTextView.class);
        target.edtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtAddressDetail'", ClearEditTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg' and method 'myInfoClick'");
        target.ivShopImg = Utils.castView(view, R.id.iv_shop_img, "field 'ivShopImg'", RImageView.class);
        shopImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        target.tvShopImg = Utils.findRequiredViewAsType(source, R.id.tv_shop_img, "field 'tvShopImg'", TextView.class);
        target.tvLicense = Utils.findRequiredViewAsType(source, R.id.tv_license, "field 'tvLicense'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'myInfoClick'");
        target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", RImageView.class);
        licenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locate_address, "field 'locateAddress' and method 'myInfoClick'");
        target.locateAddress = Utils.castView(view, R.id.locate_address, "field 'locateAddress'", TextView.class);
        locateAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTime'", TextView.class);
        target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'myInfoClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", RTextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
        target.requiredV1 = Utils.findRequiredViewAsType(source, R.id.required_v1, "field 'requiredV1'", TextView.class);
        target.requiredV2 = Utils.findRequiredViewAsType(source, R.id.required_v2, "field 'requiredV2'", TextView.class);
        target.optionalV1 = Utils.findRequiredViewAsType(source, R.id.optional_v1, "field 'optionalV1'", TextView.class);
        target.optionalV2 = Utils.findRequiredViewAsType(source, R.id.optional_v2, "field 'optionalV2'", TextView.class);
        // These three views are bound only for clicks and have no field in the activity, so the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.rl_shop_img, "method 'myInfoClick'");
        shopImgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_license, "method 'myInfoClick'");
        licenseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'myInfoClick'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.myInfoClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        // Clearing target first means a second unbind sees null and throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the view tree; any later use of them in
        // the activity gets null.
        target.commonTitleBar = null;
        target.tvShopAddress = null;
        target.llShopStatus = null;
        target.tvShopStatus = null;
        target.edtUserName = null;
        target.edtShopName = null;
        target.edtAddressDetail = null;
        target.ivShopImg = null;
        target.tvShopImg = null;
        target.tvLicense = null;
        target.ivLicense = null;
        target.locateAddress = null;
        target.arrivalTime = null;
        target.invitationCode = null;
        target.tvFinish = null;
        target.llAddress = null;
        target.requiredV1 = null;
        target.requiredV2 = null;
        target.optionalV1 = null;
        target.optionalV2 = null;

        // Listeners are removed before the stored views are dropped, because each listener keeps a
        // reference to the activity through target.
        shopAddressView.setOnClickListener(null);
        shopAddressView = null;
        shopStatusView.setOnClickListener(null);
        shopStatusView = null;
        shopImgView.setOnClickListener(null);
        shopImgView = null;
        licenseView.setOnClickListener(null);
        licenseView = null;
        locateAddressView.setOnClickListener(null);
        locateAddressView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        shopImgLayoutView.setOnClickListener(null);
        shopImgLayoutView = null;
        licenseLayoutView.setOnClickListener(null);
        licenseLayoutView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
