/*
 * Binds the coupon fragment's PullLoadMoreRecyclerView from the root view by ID, and on unbind
 * clears it; a second unbind throws IllegalStateException.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class MyCouponFragment_ViewBinding implements Unbinder {

    private MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(MyCouponFragment target, View view) {
        this.target = target;
        // Throws if the layout has no pullLoadMoreRecyclerView view of that type, so the field is
        // set once construction finishes.
        target.mPullLoadMoreRecyclerView = Utils.findRequiredViewAsType(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPullLoadMoreRecyclerView = null;
    }
}
