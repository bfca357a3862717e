/*
 * Binds the fragment's three annotated fields, the list, the refresh layout and the state layout,
 * to views found by id in source, and unbind clears them again. Each binder object can unbind
 * once; a second call throws IllegalStateException because target is already null.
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

public class OrderFgtZhongFragment_ViewBinding implements Unbinder {
    private OrderFgtZhongFragment target;

    @UiThread
    public OrderFgtZhongFragment_ViewBinding(OrderFgtZhongFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has a different
        // type, so the fields are never left null after construction.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFgtZhongFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mStateLayout = null;
    }
}
