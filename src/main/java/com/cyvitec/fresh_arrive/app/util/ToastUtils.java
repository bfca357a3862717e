/*
 * Shows toasts in two ways: a plain long toast centered on screen, and a bold red custom toast
 * built from a layout and posted to the main thread. Both keep a static Toast that later calls
 * reuse, except the plain toast on API level 28, which is created fresh on every call.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.R;

public class ToastUtils {
    private static Toast toast;
    private static Toast customToast;

    public static void showToast(Context context, String msg){
        // On Android P a new toast is made on every call and left at the default gravity; on other
        // versions the one static toast is reused with its text updated, then centered.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }else {
            if (toast == null) {
                // The static toast keeps the first context it was given, and later calls reuse it.
                toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            } else {
                toast.setText(msg);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static void showCustomToast(final Context context, final String msg) {
        // Empty or null messages are dropped before anything is posted.
        if(TextUtils.isEmpty(msg))
            return;

        // Posting to the main looper means this can be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(context == null)
                    return;
                if (customToast == null) {
                    // Created once, from the first non-null context; later calls only swap its
                    // view.
                    customToast = new Toast(context);
                }

                // A new view is inflated on each call and set on the reused toast, so the shown
                // text and style always match this message.
                View layout = LayoutInflater.from(context).inflate(com.cyvitec.fresh_arrive.R.layout.layout_transient_message, null);
                layout.findViewById(R.id.content).setBackgroundResource(com.cyvitec.fresh_arrive.R.drawable.transient_shape);
                TextView text = layout.findViewById(com.cyvitec.fresh_arrive.R.id.text);

                text.setText(msg);
                text.setTextSize(16f);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                text.setTextColor(context.getResources().getColor(com.chinaums.pppay.R.color.red_ed3137));
                customToast.setGravity(Gravity.CENTER, 0, 0);
                // The vertical margin of 0.1 is a fraction of the screen height.
                customToast.setMargin(0,0.1f);
                customToast.setDuration(Toast.LENGTH_SHORT);
                customToast.setView(layout);
                customToast.show();

            }
        });
    }
}
