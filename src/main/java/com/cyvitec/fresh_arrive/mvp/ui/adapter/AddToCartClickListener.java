/*
 * Handles a tap on a commodity row's add button. It holds the adapter, the bound commodity and
 * that row's views, and asks ShopCartHelper to add the item. It also passes an AddToCartCallback
 * built from itself, so the result comes back to the same row.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;

class AddToCartClickListener implements View.OnClickListener {
    final CategoryCommodityAdapter adapter;
    final Commodity commodity;
    final MultiImageView iconView;
    final TextView quantityText;
    final TextView unitText;
    final ImageView removeButton;

    AddToCartClickListener(CategoryCommodityAdapter adapter, Commodity commodity, MultiImageView iconView, TextView quantityText, TextView unitText, ImageView removeButton) {
        this.adapter = adapter;
        this.commodity = commodity;
        this.iconView = iconView;
        this.quantityText = quantityText;
        this.unitText = unitText;
        this.removeButton = removeButton;
    }

    @Override
    public void onClick(View view) {
        // The adapter's fragment is passed once as itself and once cast to IView, so the host
        // fragment must implement IView or the cast throws. MainActivity.getInstance() must also
        // be set, because it supplies the cart icon.
        ShopCartHelper.addToCartFromViews(
                this.adapter.mFragment,
                commodity,
                (IView) this.adapter.mFragment,
                this.iconView,
                MainActivity.getInstance().getShoppingCartIcon(),
                false,
                new AddToCartCallback(this));
    }
}
