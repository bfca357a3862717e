// Stand-in for MVPArms' AppDelegate: reads the ConfigModules named in the manifest, runs what they
// inject, builds the AppComponent and keeps AppManager's activity stack.
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements AppLifecycles {
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private Application.ActivityLifecycleCallbacks mActivityTracker;
    private AppComponent mAppComponent;

    public AppDelegate(@NonNull Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.get(key))) {
                        mModules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to load the ConfigModules named in the manifest", e);
        }
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        // The component is put together by hand in ClientModule; MVPArms builds it with Dagger
        // from the same GlobalConfigModule options.
        mAppComponent = ClientModule.appComponent(application, builder.build());
        AppManager.getAppManager().init(application);
        mActivityTracker = new ActivityTracker();
        application.registerActivityLifecycleCallbacks(mActivityTracker);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        // No ComponentCallbacks are registered with the application here, unlike MVPArms'
        // AppDelegate, which registers one here and unregisters it in onTerminate.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        application.unregisterActivityLifecycleCallbacks(mActivityTracker);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /** Keeps AppManager's stack and registers the injected fragment callbacks on each FragmentActivity. */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            AppManager.getAppManager().addActivity(activity);
            if (activity instanceof FragmentActivity) {
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppManager.getAppManager().removeActivity(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        /**
         * Empty here; MVPArms' ActivityLifecycle records the resumed activity as AppManager's
         * current activity.
         */
        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
