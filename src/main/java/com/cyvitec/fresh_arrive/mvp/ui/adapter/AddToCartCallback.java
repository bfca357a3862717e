/*
 * Receives the result of an add-to-cart request started by AddToCartClickListener. On success it
 * passes the new quantity, the listener's commodity and that row's views to the adapter's
 * updateCartQuantity.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class AddToCartCallback implements AmountListener {
    final AddToCartClickListener clickListener;

    AddToCartCallback(AddToCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAmountChanged(boolean success, double quantity) {
        // A failed request leaves the commodity and the row unchanged.
        if (!success) {
            return;
        }
        AddToCartClickListener clickListener = this.clickListener;
        clickListener.adapter.updateCartQuantity(quantity,
                clickListener.commodity,
                this.clickListener.quantityText,
                this.clickListener.unitText,
                this.clickListener.removeButton);
    }
}
