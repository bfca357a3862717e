package com.cyvitec.fresh_arrive.app.util;

import android.widget.TextView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SerialCommodityDetailBean;
import com.lonn.core.util.PriceFormatter;

/**
 * Binds a commodity's price views. Prices show only when logged in. A special price counts only
 * when 0 < special < price: then the special price is the price, the price is struck out and the
 * saving is shown ("省¥2.00"); otherwise the price alone shows and the other two views are empty.
 * The label view gets the commodity's price label; callers decide whether it is visible.
 */
public class PriceDisplayHelper {

    public static void showPrice(TextView priceView, TextView savingView, TextView originalView, Commodity commodity, boolean withUnit, TextView labelView) {
        bind(priceView, savingView, originalView, commodity.getCommodityPrice(), commodity.getSpecialPrice(),
                withUnit ? commodity.getCommodityUnitName() : null, labelView, commodity.getPriceLabel());
    }

    public static void bindPrice(TextView priceView, TextView savingView, TextView originalView, SerialCommodityDetailBean item, boolean withUnit, TextView labelView) {
        bind(priceView, savingView, originalView, item.getCommodityPrice(), item.getSpecialPrice(),
                withUnit ? item.getCommodityUnitName() : null, labelView, item.getPriceLabel());
    }

    /** The one price of a serial (combined) commodity, as the server formats it. */
    public static void showSerialPrice(TextView priceView, String serialPrice, TextView labelView) {
        if (!App.getInstance().isLoggedIn()) {
            priceView.setText("价格登录可见");
            return;
        }
        TextViewHelper.setPriceSpan(priceView, "¥" + serialPrice);
    }

    private static void bind(TextView priceView, TextView savingView, TextView originalView, double price, double special,
                             String unit, TextView labelView, String label) {
        // Cleared first so a reused row never keeps a previous commodity's saving or struck price.
        savingView.setText("");
        originalView.setText("");
        // The label is set before the login check, so it shows even when logged out.
        labelView.setText(label == null ? "" : label);
        if (!App.getInstance().isLoggedIn()) {
            priceView.setText("价格登录可见");
            return;
        }
        // A zero or negative special means there is none, and one at or above price is ignored.
        // Price 12.00 with special 10.00 shows ¥10.00, a struck ¥12.00 and 省¥2.00.
        boolean hasSpecial = special > 0 && special < price;
        String shown = "¥" + PriceFormatter.formatPrice(hasSpecial ? special : price, 2);
        // A unit is passed only when withUnit is true.
        if (unit != null) {
            TextViewHelper.setPriceWithUnit(priceView, shown, unit);
        } else {
            TextViewHelper.setPriceSpan(priceView, shown);
        }
        if (hasSpecial) {
            TextViewHelper.setStrikeThroughText(originalView, "¥" + PriceFormatter.formatPrice(price, 2));
            savingView.setText("省¥" + PriceFormatter.formatPrice(price - special, 2));
        }
    }
}
