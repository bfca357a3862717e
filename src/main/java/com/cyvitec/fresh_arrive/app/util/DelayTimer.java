package com.cyvitec.fresh_arrive.app.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one task on the main thread after a delay; cancel() drops it if it has not run yet.
 */
public class DelayTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;

    public void start(int delayMillis, Runnable task) {
        // Only one task is pending at a time; starting again drops the earlier one.
        cancel();
        this.task = task;
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        if (task != null) {
            handler.removeCallbacks(task);
            // Cleared so a second cancel does nothing.
            task = null;
        }
    }
}
