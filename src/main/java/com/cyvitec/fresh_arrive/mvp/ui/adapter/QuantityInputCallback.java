/*
 * Receives the amount chosen in the spec dialog opened by QuantityInputClickListener. On success
 * it forwards the amount, that listener's commodity and the row's views to the adapter's
 * updateCartQuantity.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class QuantityInputCallback implements AmountListener {
    final QuantityInputClickListener clickListener;

    QuantityInputCallback(QuantityInputClickListener clickListener) {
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
