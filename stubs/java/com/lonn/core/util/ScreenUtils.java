// Stand-in for com.lonn.core's ScreenUtils (an unpublished helper library).
package com.lonn.core.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
