/*
 * Static helpers that validate input strings and set TextView content. They cover strike-through
 * prices, relative-size spans on the yuan sign, decimals and unit, badge counts capped at 99+, and
 * text that falls back to empty. Most setters return without touching the view when it is null,
 * and the span setters also return early when the text is empty.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class TextViewHelper {
    /**
     * Requires 6 to 16 characters, at least one digit, at least one letter, and only ASCII letters
     * and digits. So "abc123" passes, "abcdef" fails for lacking a digit, and "abc_12" fails the
     * pattern. password must be non-null.
     */
    public static boolean isValidPassword(String password) {
        boolean flag = true;
        boolean isLen = false;
        boolean isDigit = false;
        boolean isLetter = false;
        if (password.length() >= 6 && password.length() <= 16) {
            isLen = true;
        }
        if (isLen) {
            for (int i = 0; i < password.length(); i++) {
                if (Character.isDigit(password.charAt(i))) {
                    isDigit = true;
                }
                if (Character.isLetter(password.charAt(i))) {
                    isLetter = true;
                }
            }
        }
        // The regex also rejects non-ASCII letters that Character.isLetter counted as letters.
        if (!isDigit || !isLetter || !isLen || !password.matches("^[a-zA-Z0-9]+$")) {
            flag = false;
        }
        return flag;

    }

    /**
     * Returns false for null, for empty text, and for the word null in any case, such as NULL.
     */
    public static boolean isValidString(String text) {
        return text != null && text.length() != 0 && !"null".equals(text.toLowerCase());
    }

    /**
     * The strike-through flag is set on the view's paint, so it stays in effect for later text on
     * the same view.
     */
    public static void setStrikeThroughText(TextView targetView, String priceText) {
        targetView.setText(priceText);
        //中划线
        targetView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Joins two prices as first/second, such as 12/15, and strikes through the whole text.
     */
    public static void setStrikeThroughJoined(TextView targetView, String priceText, String priceText2) {
        targetView.setText(priceText + "/" + priceText2);
        //中划线
        targetView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setYuanSymbolSpan(TextView targetView, String priceText) {
        if (targetView == null) {
            return;
        }
        if (TextUtils.isEmpty(priceText)) {
            return;
        }
        SpannableString ssb = new SpannableString(priceText);
        // The span ends at index 1, so with the sign first, as in ¥12.50, only the sign is drawn
        // at 60% size.
        if (priceText.contains("¥")) {
            ssb.setSpan(new RelativeSizeSpan(0.6f), priceText.indexOf("¥"), 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        targetView.setText(ssb);
    }

    /**
     * A count from 1 to 99 shows the number, a count above 99 shows 99+, and 0 or a negative count
     * hides the view and clears its text; 150 shows 99+.
     */
    public static void setBadgeCount(TextView targetView, int count) {
        if (targetView == null) {
            return;
        }
        if (count > 0 && count <= 99) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText(String.valueOf(count));
        } else if (count > 99) {
            targetView.setVisibility(View.VISIBLE);
            targetView.setText("99+");
        } else {
            targetView.setVisibility(View.GONE);
            targetView.setText("");
        }
    }

    /**
     * With ¥12.50, the sign and .50 are drawn at 60% while 12 keeps full size; text without a dot
     * shrinks only the sign.
     */
    public static void setPriceSpan(TextView targetView, String priceText) {
        if (targetView == null) {
            return;
        }
        if (TextUtils.isEmpty(priceText)) {
            return;
        }
        SpannableString ssb = new SpannableString(priceText);
        if (priceText.contains("¥")) {
            ssb.setSpan(new RelativeSizeSpan(0.6f), priceText.indexOf("¥"), 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (priceText.contains(".")) {
            ssb.setSpan(new RelativeSizeSpan(0.6f), priceText.indexOf("."), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        targetView.setText(ssb);
    }

    /**
     * Appends /priceUnit, shrinks the sign, the decimals and the unit to 80%, and gives the slash
     * and unit the caption colour. For ¥12.50 and kg the result is ¥12.50/kg with 12 at full size.
     * When the price has a dot, the slash part also lies inside the decimal span.
     */
    public static void setPriceWithUnit(TextView targetView, String priceText, String priceUnit) {
        if (targetView == null) {
            return;
        }
        if (TextUtils.isEmpty(priceText)) {
            return;
        }

        if(!TextUtils.isEmpty(priceText)){
            priceText = priceText + "/" +priceUnit;
        }
        SpannableString ssb = new SpannableString(priceText);
        if (priceText.contains("¥")) {
            ssb.setSpan(new RelativeSizeSpan(0.8f), priceText.indexOf("¥"), 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (priceText.contains(".")) {
            ssb.setSpan(new RelativeSizeSpan(0.8f), priceText.indexOf("."), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (priceText.contains("/")) {
            ssb.setSpan(new RelativeSizeSpan(0.8f), priceText.indexOf("/"), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(targetView.getResources().getColor(R.color.caption_color)), priceText.indexOf("/"), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        targetView.setText(ssb);
    }

    /**
     * Text that isValidString rejects, including the word null, clears the view instead of being
     * shown.
     */
    public static void setTextOrEmpty(TextView targetView, String targetText) {
        if (targetView == null) {
            return;
        }
        if (isValidString(targetText)) {
            targetView.setText(targetText);
        } else {
            targetView.setText("");
        }
    }

    /**
     * Concatenates the valid parts with no separator; when neither part is valid, the view is set
     * to empty.
     */
    public static void setJoinedTextOrEmpty(TextView targetView, String targetText, String profitTextViewText) {
        if (targetView == null) {
            return;
        }
        String text = "";
        if (isValidString(targetText)) {
            text = text + targetText;
        }
        if (isValidString(profitTextViewText)) {
            text = text + profitTextViewText;
        }
        targetView.setText(text);
    }
}
