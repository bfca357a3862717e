/*
 * Makes phone numbers inside a text clickable. Mobile-style numbers and longer digit runs each get
 * a colored span without underline that opens the dialer with the digits. linkify builds one
 * SpannableString, adds spans in two passes, mobiles first, and sets it on the TextView with
 * LinkMovementMethod, without which the ClickableSpans would not receive taps.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextLinkHelper {

    public static void linkify(TextView tv, String source, final int color) {
        SpannableString ss = new SpannableString(source);

        // 处理手机号加链接
        linkifyMobiles(ss, source, color);

        // 处理数字加链接
        linkifyNumbers(ss, source, color);

        tv.setText(ss);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setLongClickable(false);
    }

    private static void linkifyMobiles(SpannableString ss, String source, final int color) {
        // Matches eleven digits starting with 1 followed by a digit from 3 to 9. Each match is
        // linked with the matched text itself as the number.
        Pattern mobile = Pattern.compile("(1[3-9]\\d{9})");
        Matcher m = mobile.matcher(source);
        while (m.find()) {  // 匹配所有11位手机号
            final String number = m.group();
            int start = m.start();  // 获取匹配项的起始索引
            int end = m.end();  // 获取匹配项的结束索引
            addClickableSpan(ss, start, end, color, number);
        }
    }

    private static void linkifyNumbers(SpannableString ss, String source, final int color) {
        Pattern numbers = Pattern.compile("([\\d-\\s]{9,})");
        Matcher m = numbers.matcher(source);
        while (m.find()) {  // 匹配所有纯数字号码(非11位手机号即可)
            String group = m.group();   // 可能有"-"
            // The dialed number keeps only digits. For example, the group "0571-8888 8888" gives
            // "057188888888", 12 digits, which is linked, while "13812345678" equals its own
            // digits and is left to the mobile pass.
            final String number = group.replaceAll("[^\\d]", "");
            // Skips runs that are a mobile number with no separators inside, since
            // linkifyMobiles already linked those, and runs with fewer than 8 digits.
            if ((number.matches("1[3-9]\\d{9}") && group.trim().equals(number))
                    || number.length() < 8) {    //非11位手机号
                continue;
            }
            // The span covers the whole matched run, separators and any surrounding spaces
            // included, while the dialer receives the digits only.
            int start = m.start();  // 获取匹配项的起始索引
            int end = m.end();  // 获取匹配项的结束索引
            addClickableSpan(ss, start, end, color, number);
        }
    }

    private static void addClickableSpan(SpannableString ss, int start, int end,
                                         final int color, final String number) {
        ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        // updateDrawState repaints the text in the given color and drops the default underline.
        // The click opens the dial screen with the number filled in rather than placing a call.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {                  //添加点击事件
                Intent intent = new Intent(Intent.ACTION_DIAL);     //打开拨号界面
                intent.setData(Uri.parse("tel:" + number));
                widget.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
