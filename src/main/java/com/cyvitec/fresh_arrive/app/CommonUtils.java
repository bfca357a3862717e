/*
 * Small static helpers for dp conversion, empty checks, whole-string regex matching and trimming
 * zeros after a decimal point.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class CommonUtils {
    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float px) {
        if (px <= 0) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before the cast to round to nearest: 10 at density 2.75 gives 27.5 + 0.5 = 28
        // after truncation. Non-positive input returns 0 above.
        return (int) (px * scale + 0.5f);
    }

    public static boolean isEmpty(String value) {
        // The literal text "null" also counts as empty.
        return value == null || value.length() == 0 || "null".equals(value);
    }

    public static boolean matches(String regex, String value) {
        return Pattern.matches(regex, value);
    }

    /**
     * 去小数位后面无用的0
     */
    public static String trimTrailingZeros(String s) {

        // Only strings with a dot after the first character change: "12.500" becomes "12.5",
        // "12.000" becomes "12." and then "12", while "100" stays.
        if (s != null && s.indexOf(".") > 0) {
            // 去掉多余的0
            s = s.replaceAll("0+?$", "");
            // 如最后一位是.则去掉
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
