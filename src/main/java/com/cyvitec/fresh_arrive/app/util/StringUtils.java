package com.cyvitec.fresh_arrive.app.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * String, list and date helpers.
 */
public class StringUtils {
    /** Server dates come as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd". */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(Collection<?> list) {
        return isEmpty(list);
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isEmpty(list);
    }

    public static String formatDate(String date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    /**
     * Re-formats a server date in the given pattern. Text that is no date is returned as it is.
     */
    public static String formatDate(String date, String pattern) {
        if (isEmpty(date)) {
            return "";
        }
        // Longest pattern first: SimpleDateFormat.parse ignores trailing text, so trying
        // "yyyy-MM-dd" first would drop the time of a full timestamp.
        for (String source : DATE_PATTERNS) {
            try {
                // SimpleDateFormat is not thread-safe, so a new instance is made on each call.
                Date parsed = new SimpleDateFormat(source, Locale.CHINA).parse(date);
                return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    /**
     * Limits an amount field to the given number of decimals and to values up to max.
     */
    public static void setInputLimit(EditText editText, int decimals, double max) {
        // Replaces any filters set before, including a maxLength from the layout XML.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The field's text as it would read after this edit.
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                if (result.isEmpty()) {
                    // Returning null accepts the edit, so clearing the field is always allowed.
                    return null;
                }
                int dot = result.indexOf('.');
                if (dot >= 0 && result.length() - dot - 1 > decimals) {
                    // Returning "" rejects the keystroke. With decimals 2, "1.234" is refused.
                    return "";
                }
                try {
                    // A lone "." or "-" does not parse and is refused.
                    return Double.parseDouble(result) > max ? "" : null;
                } catch (NumberFormatException e) {
                    return "";
                }
            }
        }});
    }
}
