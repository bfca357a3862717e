/*
 * Connects SearchCollectOrderActivity to its layout. It looks up each view by id, stores it in the
 * matching field of the activity, and routes taps on the back and cart views to searchEvent
 * through debouncing click listeners. unbind reverses this: it clears those fields and removes the
 * two click listeners. The binding can be unbound only once.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.AutoLoadRecyclerView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ClearEditTextView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;

public class SearchCollectOrderActivity_ViewBinding implements Unbinder {
    private SearchCollectOrderActivity target;

    /**
     * References kept only so that unbind can remove the click listeners set on these two views.
     */
    private View ivBackView;
    private View flCartView;

    /**
     * Each lookup is required: a view missing from the layout, or one of the wrong type, makes
     * construction fail. The back and cart views are cast separately so that the raw view can be
     * kept for its listener.
     */
    @UiThread
    public SearchCollectOrderActivity_ViewBinding(SearchCollectOrderActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_recycler_view, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'searchEvent'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been handled, then forwards the view to searchEvent, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_cart, "field 'flCart' and method 'searchEvent'");
        target.flCart = Utils.castView(view, R.id.fl_cart, "field 'flCart'", FrameLayout.class);
        flCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchEvent(v);
            }
        });
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", ClearEditTextView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    }

    /**
     * Clears every bound field on the activity and detaches both listeners, so the views no longer
     * call back into it. A second call throws IllegalStateException because target has already
     * been set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchCollectOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.llNull = null;
        target.tvMessage = null;
        target.ivBack = null;
        target.flCart = null;
        target.tvCartNum = null;
        target.edtSearch = null;
        target.mStateLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        flCartView.setOnClickListener(null);
        flCartView = null;
    }
}
