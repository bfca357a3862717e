/*
 * Shows a message in a custom layout as a bottom Toast. The work is posted to the main looper, so
 * callers may use it from any thread. One Toast held in a static field is reused across calls,
 * with a freshly inflated view each time.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.permissionutils.R;

/**
 * <pre>
 *     desc   : 自定义toast
 * </pre>
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String msg) {
        showToast(context, msg, 1000);
    }

    public static void showToast(final Context context, final String message, final int time) {
        // Empty messages, and messages containing the literal shown, are dropped before anything
        // is posted.
        if (TextUtils.isEmpty(message) || message.contains("参数错误")) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null context is checked on the main thread, and the toast is skipped.
                if (context == null) {
                    return;
                }
                // Created with the first non-null context and kept for later calls.
                if (toast == null) {
                    toast = new Toast(context);
                }
                View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(message);
                // 显示在底部
                toast.setGravity(Gravity.BOTTOM, 1, 80);

                toast.setMargin(0, 0.1f);
                // The time argument goes directly to setDuration; show passes 1000.
                toast.setDuration(time);
                toast.setView(view);
                toast.show();
            }
        });

    }
}
