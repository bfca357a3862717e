/*
 * Binds the three views of ApplyFlgFinishFragment by id into its fields when constructed, and
 * nulls them again on unbind.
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

public class ApplyFlgFinishFragment_ViewBinding implements Unbinder {
    private ApplyFlgFinishFragment target;

    @UiThread
    public ApplyFlgFinishFragment_ViewBinding(ApplyFlgFinishFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type,
        // naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.apply_finish_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_view, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyFlgFinishFragment target = this.target;
        // Unbinding is one-shot: target is cleared first, so a second call throws
        // IllegalStateException instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mStateLayout = null;
    }
}
