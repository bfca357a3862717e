/*
 * No-op implementation of the framework's application lifecycle hooks: attaching the base context,
 * creation and termination all do nothing, for places where the interface must be supplied.
 */
package com.cyvitec.fresh_arrive.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class EmptyAppLifecycles implements AppLifecycles {
    @Override
    public void attachBaseContext(@NonNull Context base) {
        //do nothing
    }

    @Override
    public void onCreate(@NonNull Application application) {
        //do nothing
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        //do nothing
    }
}
