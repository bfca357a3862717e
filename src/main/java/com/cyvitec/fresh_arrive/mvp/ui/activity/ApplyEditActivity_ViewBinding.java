/*
 * Binds ApplyEditActivity's RecyclerView, title bar and submit button by view id and routes taps
 * on the submit button to findCodeClick. unbind clears these fields and the click listener, and
 * may run only once per binding.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyEditActivity_ViewBinding implements Unbinder {

    private ApplyEditActivity target;

    private View btnNextView;

    @UiThread
    public ApplyEditActivity_ViewBinding(final ApplyEditActivity target, View view) {
        this.target = target;

        // The required-view helpers throw if the id is missing from the layout or the view has
        // another type, and the message text names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);

        target.commonTitleBar = Utils.findRequiredViewAsType(view, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        View view2 = Utils.findRequiredView(view, R.id.tvBtnNext, "field 'tvBtnNext' and method 'findCodeClick'");
        target.tvBtnNext = Utils.castView(view2, R.id.tvBtnNext, "field 'tvBtnNext'", TextView.class);
        btnNextView = view2;
        // The debouncing listener ignores a second tap that arrives while the first is still being
        // handled, which guards submit against double taps.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.findCodeClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyEditActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;

        target.commonTitleBar = null;
        target.tvBtnNext = null;

        // The listener is removed from the view so the view no longer points back to the activity
        // through it.
        btnNextView.
                setOnClickListener(null);
        btnNextView = null;
    }
}
