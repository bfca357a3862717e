package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.view.View;

/**
 * Status bar colour and icon shade.
 */
public class StatusBarHelper {

    public static void setStatusBarColor(Activity activity, int color) {
        // Takes effect only when the window draws its system bar backgrounds.
        activity.getWindow().setStatusBarColor(color);
    }

    /** Dark status bar icons, for a light status bar colour. */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // OR keeps the flags already set. The light flag has effect from API 23 on.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
