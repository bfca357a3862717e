// Stand-in for com.lonn.core's ArithUtil (an unpublished helper library): exact decimal arithmetic on doubles.
package com.lonn.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ArithUtil {

    public static double difference(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b, int scale) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
