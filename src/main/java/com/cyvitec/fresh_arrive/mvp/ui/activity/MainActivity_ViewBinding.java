/*
 * Fills MainActivity's @BindView fields from the inflated view tree and attaches click listeners
 * to all five tab containers. Each listener is a debouncing listener that forwards to
 * onViewClicked. The constructor runs once per bind. unbind clears the same fields, removes the
 * listeners and throws if called a second time.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind uses null to detect that the bindings
     * are already cleared.
     */
    private MainActivity target;

    /**
     * The five clickable containers are kept here so unbind can remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View viewHome;
    private View viewCategory;
    private View viewOrdering;
    private View viewShoppingcart;
    private View viewMy;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
        // rl_home is looked up as a plain View first, because the same instance is both assigned
        // to the field and given a click listener.
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rl_home' and method 'onViewClicked'");
        target.rl_home = Utils.castView(view, R.id.rl_home, "field 'rl_home'", RelativeLayout.class);
        viewHome = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after the current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'onViewClicked'");
        target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
        viewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_ordering = Utils.findRequiredViewAsType(source, R.id.iv_ordering, "field 'iv_ordering'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_ordering, "field 'rl_ordering' and method 'onViewClicked'");
        target.rl_ordering = Utils.castView(view, R.id.rl_ordering, "field 'rl_ordering'", RelativeLayout.class);
        viewOrdering = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_shoppingcart = Utils.findRequiredViewAsType(source, R.id.iv_shoppingcart, "field 'iv_shoppingcart'", ImageView.class);
        // The badge view is bound only as a field; it gets no listener.
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shoppingcart, "field 'rl_shoppingcart' and method 'onViewClicked'");
        target.rl_shoppingcart = Utils.castView(view, R.id.rl_shoppingcart, "field 'rl_shoppingcart'", RelativeLayout.class);
        viewShoppingcart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my, "field 'rl_my' and method 'onViewClicked'");
        target.rl_my = Utils.castView(view, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
        viewMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are fields only, with no click handling.
        target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
        target.tv_ordering = Utils.findRequiredViewAsType(source, R.id.tv_ordering, "field 'tv_ordering'", TextView.class);
        target.tv_shoppingcart = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcart, "field 'tv_shoppingcart'", TextView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    }

    /**
     * Clears the target reference first, so a repeated call throws instead of touching the
     * activity again.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor set, so the activity stops referencing its views.
        target.iv_home = null;
        target.rl_home = null;
        target.iv_category = null;
        target.rl_category = null;
        target.iv_ordering = null;
        target.rl_ordering = null;
        target.iv_shoppingcart = null;
        target.tv_total = null;
        target.rl_shoppingcart = null;
        target.iv_my = null;
        target.rl_my = null;
        target.ll_menu = null;
        target.fl_content = null;
        target.tv_home = null;
        target.tv_category = null;
        target.tv_ordering = null;
        target.tv_shoppingcart = null;
        target.tv_my = null;

        // Detaches each listener before dropping the stored view, so the view keeps no reference
        // back to the activity.
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewCategory.setOnClickListener(null);
        viewCategory = null;
        viewOrdering.setOnClickListener(null);
        viewOrdering = null;
        viewShoppingcart.setOnClickListener(null);
        viewShoppingcart = null;
        viewMy.setOnClickListener(null);
        viewMy = null;
    }
}
