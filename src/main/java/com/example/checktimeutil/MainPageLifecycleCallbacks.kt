/*
 * Runs a server time check when the app comes to the foreground once the main page has been
 * created. startedCount tracks activities that are started but not yet stopped. shouldCheck is
 * cleared when it drops to zero and also when an activity whose class name contains
 * mainPageClassName is created. The next onActivityStarted that finds shouldCheck false sets it
 * back to true and calls TimeChecker.checkTime, unless the started activity is TimeErrorActivity.
 */
package com.example.checktimeutil

import android.app.Activity
import android.app.Application
import android.os.Bundle

class MainPageLifecycleCallbacks(private val mainPageClassName: String) : Application.ActivityLifecycleCallbacks {


    /**
     * Counts activities started and not yet stopped; for example, A started, then B started, then
     * A stopped leaves 1, so switching between activities never reaches zero.
     */
    private var startedCount = 0
    /**
     * While false, the next activity start runs one check and sets this back to true, so each
     * foreground entry checks at most once.
     */
    private var shouldCheck = true
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // localClassName drops the package prefix, and because contains is a substring match, any
        // class whose name includes mainPageClassName also counts.
        val className = activity.localClassName
        if (className.contains(mainPageClassName)) {
            shouldCheck = false
        }
    }

    override fun onActivityStarted(activity: Activity) {

        if (++startedCount > 0) {
            // 从后台切换到前台
            if (!shouldCheck) {
                // 如果之前没有检查过，则进行校准
                shouldCheck = true
                //判断启动前台的是校准提示页面，启动校准提示可能导致死循环
                val className = activity.localClassName
                if (!className.contains("TimeErrorActivity")) {
                    TimeChecker.checkTime(activity)
                }
            }
        }
    }



    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) {
            // 从前台切换到后台
            shouldCheck = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

}
