package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;

import com.cyvitec.fresh_arrive.contract.AmountListener;

/**
 * Applies the dialog result from a quantity tap. Failures and unlisted negative amounts change
 * nothing.
 */
class QuantityResultCallback implements AmountListener {
    final QuantityClickListener listener;

    QuantityResultCallback(QuantityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAmountChanged(boolean success, double newAmount) {
        if (!success) return;

        // A positive amount updates the bean and the shown text.
        if (newAmount > 0) {
            listener.bean.setShoppingCartQuantity(newAmount);
            listener.quantityView.setText(listener.adapter.decimalFormat.format(newAmount));
        } else if (newAmount == 0) {
            // At zero the bean is cleared, the quantity controls are hidden, and add stays enabled.
            listener.bean.setShoppingCartQuantity(0);
            listener.unitView.setVisibility(View.GONE);
            listener.minusView.setVisibility(View.GONE);
            listener.quantityView.setVisibility(View.GONE);
        } else if (newAmount == -100000) {
            // -100000 marks the item as no longer orderable
            listener.bean.setCanOrder(false);
            // Rebinding runs convert, which hides the controls and disables add.
            listener.adapter.notifyItemChanged(listener.adapter.getItemPosition(listener.bean));
        }
    }
}
