/*
 * Binds RvEditAdapter.ViewHolder fields to the views of an inflated row and clears them again. The
 * constructor looks each view up by id in source and assigns it to the matching package-visible
 * holder field. unbind then nulls the same fields and the stored target, and may run only once per
 * binding.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

public class RvEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; null once unbind has run.
     */
    private RvEditAdapter.ViewHolder target;

    @UiThread
    public RvEditAdapter$ViewHolder_ViewBinding(RvEditAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // from the row or the view has another type, so the layout and the holder must stay in
        // step.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.ivShopImg, "field 'ivShopImg'", MultiImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
        target.tvReturnNum = Utils.findRequiredViewAsType(source, R.id.tvReturnNum, "field 'tvReturnNum'", TextView.class);
        target.tvReasonName = Utils.findRequiredViewAsType(source, R.id.tvReasonName, "field 'tvReasonName'", TextView.class);
        target.rlReturnReason = Utils.findRequiredViewAsType(source, R.id.rlReturnReason, "field 'rlReturnReason'", RelativeLayout.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tvShopNum, "field 'tvShopNum'", TextView.class);
        target.rTvCancel = Utils.findRequiredViewAsType(source, R.id.rTvCancel, "field 'rTvCancel'", RTextView.class);
        // vBottom is kept as a plain View, so only its presence is checked, not its type.
        target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RvEditAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the holder.
        this.target = null;

        target.mRecyclerView = null;
        target.ivShopImg = null;
        target.tvShopName = null;
        target.tvShopPrice = null;
        target.tvReturnNum = null;
        target.tvReasonName = null;
        target.rlReturnReason = null;
        target.tvShopNum = null;
        target.rTvCancel = null;
        target.vBottom = null;
    }
}
