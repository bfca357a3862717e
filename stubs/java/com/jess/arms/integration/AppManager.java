// Stand-in for MVPArms' AppManager: the stack of live activities, kept by BaseApplication's callbacks.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sAppManager;
    }

    /** A new application starts with no activities. */
    public synchronized void init(Application application) {
        mApplication = application;
        mActivityList.clear();
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    public synchronized List<Activity> getActivityList() {
        return new ArrayList<>(mActivityList);
    }

    /** The last created activity still alive, or null. */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every activity of that class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    /** Finishes every activity but those of the classes given. */
    public void killAll(Class<?>... excludeActivityClasses) {
        for (Activity activity : getActivityList()) {
            boolean keep = false;
            for (Class<?> c : excludeActivityClasses) {
                keep |= activity.getClass().equals(c);
            }
            if (!keep) {
                activity.finish();
            }
        }
    }

    /**
     * Only finishes the activities; MVPArms' appExit also kills the process after killAll.
     */
    public void appExit() {
        killAll();
    }

    /** Starts from the top activity, or from the application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }
}
