/*
 * Handles a tap on a spec row's add control. It passes the row's bean, the adapter's fragment as
 * the MVP view, the adapter's image view and the main screen's cart icon to
 * ShopCartHelper.addToCartFromViews. The outcome comes back through an AddResultCallback, which
 * reads this listener's captured views.
 */
package com.cyvitec.fresh_arrive.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;

class AddClickListener implements View.OnClickListener {
    /**
     * The adapter supplies the fragment, the image view and the shared decimal format used when
     * the result arrives.
     */
    final SelectSpecAdapter adapter;
    final SerialCommodityDetailBean bean;
    final TextView quantityView;
    final TextView unitView;
    final ImageView minusView;

    AddClickListener(SelectSpecAdapter adapter, SerialCommodityDetailBean bean, TextView quantityView, TextView unitView, ImageView minusView) {
        this.adapter = adapter;
        this.bean = bean;
        this.quantityView = quantityView;
        this.unitView = unitView;
        this.minusView = minusView;
    }

    @Override
    public void onClick(View v) {
        // The fragment is cast to IView, so it must implement that interface or the click throws
        // ClassCastException.
        ShopCartHelper.addToCartFromViews(adapter.fragment, bean, (IView) adapter.fragment,
                adapter.imageView, MainActivity.getInstance().getShoppingCartIcon(),
                false, new AddResultCallback(this));
    }
}
