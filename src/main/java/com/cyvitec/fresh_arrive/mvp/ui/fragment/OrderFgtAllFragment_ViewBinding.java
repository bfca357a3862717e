/*
 * Copies three views of an OrderFgtAllFragment layout into the fragment's fields and clears them
 * again later. The constructor looks up the recycler view, the refresh layout and the state layout
 * by id in the given root view. findRequiredViewAsType throws when an id is missing or the view
 * has another type. unbind sets the same fields to null and works only once per binding.
 */
package com.cyvitec.fresh_arrive.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;

public class OrderFgtAllFragment_ViewBinding implements Unbinder {
    private OrderFgtAllFragment target;

    @UiThread
    public OrderFgtAllFragment_ViewBinding(OrderFgtAllFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tempRecyclerView, "field 'mRecyclerView'",
                WrapRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.optray, "field 'mStateLayout'",
                StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFgtAllFragment target = this.target;
        // The target reference acts as the guard. After the first unbind it is null, so a second
        // call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mStateLayout = null;
    }
}
