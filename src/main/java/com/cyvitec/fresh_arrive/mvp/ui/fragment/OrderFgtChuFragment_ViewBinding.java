/*
 * Fills an OrderFgtChuFragment's recycler view, refresh layout and state layout fields from a root
 * view and clears them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id
 * is absent or the view's type does not match. A binding can be unbound only once.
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

public class OrderFgtChuFragment_ViewBinding implements Unbinder {
    private OrderFgtChuFragment target;

    @UiThread
    public OrderFgtChuFragment_ViewBinding(OrderFgtChuFragment target, View source) {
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
        OrderFgtChuFragment target = this.target;
        // The target is nulled on the first unbind, so any repeated call ends here with an
        // exception rather than touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mStateLayout = null;
    }
}
