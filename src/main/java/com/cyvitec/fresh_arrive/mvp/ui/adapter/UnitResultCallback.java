/*
 * Applies a result from the unit-text flow to the row captured by a UnitClickListener, choosing
 * between above zero, exactly zero and the unorderable sentinel.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class UnitResultCallback implements AmountListener {
    final UnitClickListener listener;

    UnitResultCallback(UnitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAmountChanged(boolean success, double newAmount) {
        // On failure nothing changes, and any negative amount other than the sentinel also falls
        // through every branch untouched.
        if (!success) return;

        // A positive or zero amount is stored on the bean.
        if (newAmount > 0) {
            listener.bean.setShoppingCartQuantity(newAmount);
            // The visible text is reformatted, so for example 1.5 shows as "1.5" and 4.0 shows as
            // "4".
            listener.quantityView.setText(listener.adapter.decimalFormat.format(newAmount));
        } else if (newAmount == 0) {
            listener.bean.setShoppingCartQuantity(newAmount);
            listener.unitView.setVisibility(View.GONE);
            listener.minusView.setVisibility(View.GONE);
            // Hiding the unit, minus and quantity views leaves the row looking as convert draws an
            // item that is not in the cart.
            listener.quantityView.setVisibility(View.GONE);
        } else if (newAmount == -100000) {
            // -100000 marks the item as no longer orderable
            listener.bean.setCanOrder(false);
            // Rebinding lets convert apply the disabled add and the hidden controls.
            listener.adapter.notifyItemChanged(listener.adapter.getItemPosition(listener.bean));
        }
    }
}
