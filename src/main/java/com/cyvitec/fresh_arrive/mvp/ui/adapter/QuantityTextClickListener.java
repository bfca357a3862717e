/*
 * Opens the same spec dialog when the quantity number itself is tapped. It mirrors
 * QuantityInputClickListener, except that results come back through QuantityTextCallback to update
 * this row.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

class QuantityTextClickListener implements View.OnClickListener {

    final CategoryCommodityAdapter adapter;
    final Commodity commodity;
    final TextView quantityText;
    final TextView unitText;
    final ImageView removeButton;

    QuantityTextClickListener(CategoryCommodityAdapter adapter, Commodity commodity, TextView quantityText,
                              TextView unitText, ImageView removeButton) {
        this.adapter = adapter;
        this.commodity = commodity;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.removeButton = removeButton;
    }

    @Override
    public void onClick(View view) {
        // The arguments match the unit-label listener: the fragment cast to IView, false, 0, and a
        // callback built from this listener.
        ShopCartHelper.showSpecDialog(
                commodity,
                (IView) this.adapter.mFragment,
                false,
                0,
                new QuantityTextCallback(this));
    }
}
