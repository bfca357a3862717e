/*
 * Double arithmetic done through BigDecimal values built from Double.toString, so results follow
 * the decimal digits shown rather than the binary value, plus two-decimal formatting.
 */
package com.cyvitec.fresh_arrive.app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字舍去。
     *
     */
    public static Double divide(Double v1, Double v2, int scale) {
        // scale must be 0 or more. For example, divide(10.0, 3.0, 2) truncates 3.333… to 3.33. A
        // zero divisor makes BigDecimal throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or kf_zero");
        }
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return new Double(b1.divide(b2, scale, BigDecimal.ROUND_DOWN).doubleValue());
    }

    /**
     * 提供（相对）精确的减法运算
     */
    public static Double subtract(Double v1, Double v2) {
        // For example, 0.3 minus 0.1 gives 0.2, not 0.19999999999999998.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return new Double(b1.subtract(b2).doubleValue());
    }

    /**
     * 保留两位小数点
     *
     */
    public static String formatDecimal(double value) {

        // Always shows two decimals, rounding half-even: 3.14159 gives "3.14" and 2 gives "2.00".
        // The decimal separator follows the default locale.
        return new DecimalFormat("##############0.00").format(value);
    }
}
