/*
 * Receives the result of the cart update started by RemoveFromCartClickListener. On success it
 * forwards the quantity, the commodity and the row's views to the adapter's updateCartQuantity.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class RemoveFromCartCallback implements AmountListener {
    final RemoveFromCartClickListener clickListener;

    RemoveFromCartCallback(RemoveFromCartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAmountChanged(boolean success, double quantity) {
        if (!success) {
            return;
        }
        this.clickListener.adapter.updateCartQuantity(quantity,
                this.clickListener.commodity,
                this.clickListener.quantityText,
                this.clickListener.unitText,
                this.clickListener.removeButton);
    }
}
