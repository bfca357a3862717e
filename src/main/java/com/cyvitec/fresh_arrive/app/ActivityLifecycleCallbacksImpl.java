/*
 * Implements each ActivityLifecycleCallbacks method with an empty body, so registering an instance
 * with the Application changes nothing for any activity.
 */
package com.cyvitec.fresh_arrive.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Every callback ignores its activity and bundle, so a subclass can override only the events it
 * needs and inherit empty bodies for the rest; outState is never written, so nothing extra reaches
 * a later onActivityCreated.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        //do nothing
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        //do nothing
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        //do nothing
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        //do nothing
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        //do nothing
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        //do nothing
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        //do nothing
    }
}
