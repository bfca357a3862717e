/*
 * Handles a tap on a row's minus control by calling ShopCartHelper.updateShopCart for the row's
 * bean, with the adapter's fragment as the MVP view. A MinusResultCallback then updates the bean
 * and the captured quantity, unit and minus views.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;

class MinusClickListener implements View.OnClickListener {
    final SelectSpecAdapter adapter;
    final SerialCommodityDetailBean bean;
    final TextView quantityView;
    final TextView unitView;
    final ImageView minusView;

    MinusClickListener(SelectSpecAdapter adapter, SerialCommodityDetailBean bean, TextView quantityView, TextView unitView, ImageView minusView) {
        this.adapter = adapter;
        this.bean = bean;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.minusView = minusView;
    }

    @Override
    public void onClick(View v) {
        // As with add, the fragment must implement IView or this cast throws.
        ShopCartHelper.updateShopCart(bean, (IView) adapter.fragment, false,
                new MinusResultCallback(this));
    }
}
