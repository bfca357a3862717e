/*
 * Calls onMultiClick when five clicks fall within one second, using a sliding window of the last
 * five click times.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * <pre>
 *     desc   : 一秒内连续点击五次时触发
 * </pre>
 */
public abstract class MultiClickListener implements View.OnClickListener {

    long[] clickTimestamps = new long[5];

    private void checkMultiClick(View view) {
        // Shifts the window left, dropping the oldest time, and stores the newest time at the end.
        System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
        clickTimestamps[clickTimestamps.length - 1] = SystemClock.uptimeMillis();

        // Fires when the oldest of the five times is at most 1000 ms old. The new zeroed array
        // means five fresh clicks are needed before it fires again.
        if (clickTimestamps[0] >= SystemClock.uptimeMillis() - 1000) {
            clickTimestamps = new long[5];
            onMultiClick(view);
        }
    }


    @Override
    public void onClick(View v) {
        checkMultiClick(v);
    }


    public abstract void onMultiClick(View v);
}
