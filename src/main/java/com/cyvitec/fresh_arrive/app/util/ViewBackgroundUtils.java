/*
 * Gives a view a filled rectangle background with a radius for each corner, built as a
 * GradientDrawable from a color string.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

public class ViewBackgroundUtils {

    /**
     * 设置某个view的背景为圆角形式，默认情况四个角的圆角大小都一样
     *
     * @param view   view
     * @param strRgb view的背景颜色
     * @param values 圆角的大小
     */
    public static void setRoundBackground(View view, String strRgb, float[] values) {
        // A null view or an empty color string leaves the background unchanged.
        if (view == null || TextUtils.isEmpty(strRgb)) return;

        GradientDrawable gradientDrawable = new GradientDrawable();//创建drawable
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);

        try {
            // An unparsable color is only logged, and the drawable is still applied with no color
            // set.
            gradientDrawable.setColor(Color.parseColor(strRgb));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 弄个默认圆角样式 四角都是0
        if (null == values || values.length != 8) {
            // Any array other than eight values (four corners, each with an x and a y radius)
            // falls back to square corners.
            values = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        // 左上,右上,右下,左下,[需要成对,即每个角 x,y两个值]
        gradientDrawable.setCornerRadii(values);
        view.setBackground(gradientDrawable);
    }

}
