/*
 * Handles a tap on a row's quantity text by calling ShopCartHelper.showSpecDialog for the row's
 * bean, with the adapter's fragment as the MVP view. The resulting amount reaches a
 * QuantityResultCallback, which updates the bean and the captured views.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;

class QuantityClickListener implements View.OnClickListener {
    final SelectSpecAdapter adapter;
    final SerialCommodityDetailBean bean;
    final TextView quantityView;
    final TextView unitView;
    final ImageView minusView;

    QuantityClickListener(SelectSpecAdapter adapter, SerialCommodityDetailBean bean, TextView quantityView, TextView unitView, ImageView minusView) {
        this.adapter = adapter;
        this.bean = bean;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.minusView = minusView;
    }

    @Override
    public void onClick(View v) {
        // The unit text's listener makes an identical call, so both taps lead to the same outcome
        // handling.
        ShopCartHelper.showSpecDialog(bean, (IView) adapter.fragment, false,
                0, new QuantityResultCallback(this));
    }
}
