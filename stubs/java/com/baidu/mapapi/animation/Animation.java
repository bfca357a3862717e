// Stand-in for the Baidu map SDK's marker Animation (com.baidu.mapapi.animation): the map draws nothing, so running one only times its listener calls.
package com.baidu.mapapi.animation;

import android.os.Handler;
import android.os.Looper;

public abstract class Animation {

    private long duration;
    private int repeatCount;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(RepeatMode mode) {
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Start now, a repeat after each duration, the end after the last. */
    public void start() {
        if (listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        listener.onAnimationStart();
        for (int i = 1; i <= repeatCount; i++) {
            handler.postDelayed(listener::onAnimationRepeat, duration * i);
        }
        handler.postDelayed(listener::onAnimationEnd, duration * (repeatCount + 1));
    }

    public enum RepeatMode {
        RESTART
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
