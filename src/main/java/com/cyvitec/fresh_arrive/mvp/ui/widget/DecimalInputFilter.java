package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the text stays a number with at most the given digits before and after
 * the decimal point.
 */
public class DecimalInputFilter implements InputFilter {
    private final String pattern;

    public DecimalInputFilter(int integerDigits, int decimalDigits) {
        // With (5, 2) the pattern is \d{0,5}(\.\d{0,2})?. "12.34" passes, while "12.345" and
        // "123456" fail. Empty text and "." also match.
        pattern = "\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?";
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Checks the text as it would read after the edit: the kept prefix, the new characters,
        // then the kept suffix.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // A null return keeps the edit as typed. An empty string drops it and leaves the text
        // unchanged.
        return result.matches(pattern) ? null : "";
    }
}
