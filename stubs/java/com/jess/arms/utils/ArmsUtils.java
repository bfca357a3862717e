// Stand-in for MVPArms' ArmsUtils: the helpers the app calls.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * getResources(context).getDisplayMetrics().density + 0.5f);
    }

    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static Drawable getDrawablebyResource(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static void makeText(Context context, String string) {
        // A new Toast each call; MVPArms reuses one Toast and replaces its text.
        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text in a Snackbar on the top activity (nothing when no activity is alive). */
    public static void snackbarText(String text) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            Snackbar.make(top.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }
}
