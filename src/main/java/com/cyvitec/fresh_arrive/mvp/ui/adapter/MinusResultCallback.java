/*
 * Applies a minus result to the row captured by a MinusClickListener, choosing among three cases:
 * above zero, exactly zero, and the unorderable sentinel.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class MinusResultCallback implements AmountListener {
    final MinusClickListener listener;

    MinusResultCallback(MinusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAmountChanged(boolean success, double newAmount) {
        // A failed request changes nothing, and so does any negative amount other than the
        // sentinel, because it matches no branch.
        if (!success) return;

        // A positive or zero amount is written back to the bean.
        if (newAmount > 0) {
            listener.bean.setShoppingCartQuantity(newAmount);
            // Only the text changes, since minus is tappable only while the controls are visible.
            listener.quantityView.setText(listener.adapter.decimalFormat.format(newAmount));
        } else if (newAmount == 0) {
            listener.bean.setShoppingCartQuantity(newAmount);
            // At zero the controls are hidden, matching convert's layout for a quantity that is
            // not above zero.
            listener.unitView.setVisibility(View.GONE);
            listener.minusView.setVisibility(View.GONE);
            listener.quantityView.setVisibility(View.GONE);
        } else if (newAmount == -100000) {
            // -100000 marks the item as no longer orderable
            listener.bean.setCanOrder(false);
            // Rebinding lets convert disable add and hide the controls.
            listener.adapter.notifyItemChanged(listener.adapter.getItemPosition(listener.bean));
        }
    }
}
