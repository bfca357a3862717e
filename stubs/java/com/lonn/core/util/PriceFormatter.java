// Stand-in for com.lonn.core's util.PriceFormatter (an unpublished helper library): prices as text with a fixed number of decimals.
package com.lonn.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceFormatter {

    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value, int scale) {
        return format(value, scale);
    }
}
