// Stand-in for com.lonn.core's DateUtils (an unpublished helper library): date parsing, formatting, fields and arithmetic.
package com.lonn.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Null when text does not match the pattern. */
    public static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static int getYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /** Zero-based, as Calendar counts months. */
    public static int getMonth(Date date) {
        return field(date, Calendar.MONTH);
    }

    public static int getDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    public static Date addYears(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    public static Date addMonths(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    private static int field(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }
}
