/*
 * Applies an add-to-cart result to the row captured by an AddClickListener: a normal amount is
 * stored and shown, and the sentinel marks the item unorderable.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;

import com.cyvitec.fresh_arrive.contract.AmountListener;

class AddResultCallback implements AmountListener {
    final AddClickListener listener;

    AddResultCallback(AddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAmountChanged(boolean success, double newAmount) {
        // A failed request leaves both the bean and the views untouched.
        if (!success) return;

        // -100000 marks the item as no longer orderable
        if (newAmount == -100000) {
            listener.bean.setCanOrder(false);
            // The row is rebound, and convert then disables add and hides the quantity controls
            // because isCanOrder is false.
            listener.adapter.notifyItemChanged(listener.adapter.getItemPosition(listener.bean));
        } else {
            listener.bean.setShoppingCartQuantity(newAmount);
            listener.quantityView.setText(listener.adapter.decimalFormat.format(newAmount));
            // All three controls are shown because adding may start from zero, where convert hid
            // them.
            listener.unitView.setVisibility(View.VISIBLE);
            listener.minusView.setVisibility(View.VISIBLE);
            listener.quantityView.setVisibility(View.VISIBLE);
        }
    }
}
