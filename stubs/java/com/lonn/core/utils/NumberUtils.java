// Stand-in for com.lonn.core's NumberUtils (an unpublished helper library): numbers as text with a fixed number of decimals.
package com.lonn.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    public static String format(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
