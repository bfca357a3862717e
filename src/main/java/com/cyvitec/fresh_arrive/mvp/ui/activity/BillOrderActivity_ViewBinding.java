/*
 * Wires the three annotated view fields of BillOrderActivity to views found by id in the given
 * root, and clears them again on unbind. Each lookup fails with an exception naming the field if
 * the layout lacks the id or the view has the wrong type.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BillOrderActivity_ViewBinding implements Unbinder {
    private BillOrderActivity target;

    @UiThread
    public BillOrderActivity_ViewBinding(BillOrderActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillOrderActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first leaves this binding with no reference to the activity once
        // unbinding is done.
        this.target = null;
        target.commonTitleBar = null;
        target.srl_refreshLayout = null;
        target.rv_list = null;
    }
}
