/*
 * Binds five view fields of CanApplyActivity by id and routes taps on the next button and the date
 * label to canApplyClick. Each of those two listeners is a DebouncingOnClickListener, which
 * ignores a click that comes right after another, so a quick double tap reaches canApplyClick
 * once. The two clickable views are kept in their own fields because unbind must remove their
 * listeners after the activity's fields are cleared.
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
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CanApplyActivity_ViewBinding implements Unbinder {
    private CanApplyActivity target;

    private View nextButtonView;
    private View topDateView;

    @UiThread
    public CanApplyActivity_ViewBinding(CanApplyActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", WrapRecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
        // The view is looked up once and serves both the field cast and the listener; the
        // description names both, so a missing view reports which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'canApplyClick'");
        target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.canApplyClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.r_tv_top, "field 'rTvTop' and method 'canApplyClick'");
        target.rTvTop = Utils.castView(view, R.id.r_tv_top, "field 'rTvTop'", TextView.class);
        topDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.canApplyClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CanApplyActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.commonTitleBar = null;
        target.tvBtnNext = null;
        target.rTvTop = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        topDateView.setOnClickListener(null);
        topDateView = null;
    }
}
