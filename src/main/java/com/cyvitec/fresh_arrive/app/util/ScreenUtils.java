/*
 * Converts dp to px and reads screen and navigation-bar sizes in pixels; the context-free
 * conversion uses the system density, the others use the given context.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.cyvitec.fresh_arrive.app.CommonUtils;

/**
 * Screen size and dp conversions.
 */
public class ScreenUtils {

    /** dp to px with the system density, for callers without a Context. */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return CommonUtils.dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the framework has no navigation_bar_height dimen; otherwise it returns
        // the resource size, whether or not a bar is shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
