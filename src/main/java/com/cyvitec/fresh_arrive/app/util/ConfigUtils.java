package com.cyvitec.fresh_arrive.app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks on the selected delivery date ("yyyy-MM-dd").
 */
public class ConfigUtils {

    /**
     * Prefix match against today's local date, so a value with a time part still counts; null or
     * empty is never today.
     */
    public static boolean isToday(String orderTime) {
        return !TextUtils.isEmpty(orderTime)
                && orderTime.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    /** The today-delivery tip (pickup only, no cancelling) is on when the date is today. */
    public static boolean isEnabled(String orderTime) {
        return isToday(orderTime);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
