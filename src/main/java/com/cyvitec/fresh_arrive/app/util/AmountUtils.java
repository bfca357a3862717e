package com.cyvitec.fresh_arrive.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount arithmetic on the decimal strings the server sends.
 */
public class AmountUtils {

    /**
     * amount minus deduction, rounded half-up to scale decimals: ("105.50", "5.5", 2) gives
     * "100.00".
     */
    public static String calculate(String amount, String deduction, int scale) {
        // BigDecimal works on the exact decimal text; a non-numeric string throws
        // NumberFormatException, and null throws NullPointerException.
        return new BigDecimal(amount).subtract(new BigDecimal(deduction)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
