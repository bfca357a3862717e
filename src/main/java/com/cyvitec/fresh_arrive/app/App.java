/*
 * Application subclass that, on create, registers an activity lifecycle listener and a screen-off
 * receiver, resolves the API and upload base URLs from stored addresses, pre-initialises the Umeng
 * SDK and restores the saved token and user into an OrderSession. That session is the shared state
 * behind the login checks, the store and user getters, and the delivery-time selection that
 * updateDeliveryTimes reconciles with each fresh list and the *2 getters read back. Screen-off
 * broadcasts and UI-hidden or complete memory trims set needsLoginCheck, and the next activity
 * resume clears it and calls handleFirstResume. initMap is not called from onCreate and runs only
 * when invoked.
 */
package com.cyvitec.fresh_arrive.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.example.checktimeutil.TimeChecker;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.integration.AppManager;
import com.cyvitec.fresh_arrive.app.util.ActionTimer;
import com.cyvitec.fresh_arrive.cache.OrderSession;
import com.cyvitec.fresh_arrive.cache.StringPrefs;
import com.cyvitec.fresh_arrive.cache.UserCache;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeFragment;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.cyvitec.ipchange.cache.ImageIpManager;
import com.cyvitec.ipchange.cache.IpManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class App extends BaseApplication {
    public static int sState = -1;

    /**
     * ready changes only through setReady. needsLoginCheck starts true, so the first activity
     * resume after launch already passes through handleFirstResume.
     */
    private boolean ready, needsLoginCheck = true;
    private String channel;
    private int selectedIndex;
    /**
     * Null until initSession runs inside onCreate. isLoggedIn and the store getters check for
     * null, but getToken, setToken and the delivery getters dereference it directly, so they need
     * onCreate to have run.
     */
    private OrderSession session = null;
    private long timestamp;

    /**
     * Keeps the last dialog built so showLoginDialog can tell whether one is still on screen and
     * avoid stacking a second.
     */
    ConfirmDialog3 loginDialog;
    private static App instance;

    private void configureUrls() {
        String xdaApiUrl = IpManager.getCheckedAddress(this);
        String wySearchUrl = ImageIpManager.getCheckedAddress(this);
        if (!TextUtils.isEmpty(xdaApiUrl)) {
            if (xdaApiUrl.startsWith("http://") || xdaApiUrl.startsWith("https://")) {
                ApiUrls.xdaApiUrl = xdaApiUrl;
            } else {
                ApiUrls.xdaApiUrl = "http://" + xdaApiUrl;
            }
        }
        if (!TextUtils.isEmpty(wySearchUrl)) {
            if (wySearchUrl.startsWith("http://") || wySearchUrl.startsWith("https://")) {
                ApiUrls.uploadPath = wySearchUrl + "/restUpload";
            } else {
                ApiUrls.uploadPath = "http://" + wySearchUrl + "/restUpload";
            }
        }
        // Maps the "search" domain in RetrofitUrlManager to the resolved API base. With no stored
        // address the mapping is removed, so no override from an earlier call stays active.
        if (!TextUtils.isEmpty(xdaApiUrl)) {
            RetrofitUrlManager.getInstance().putDomain("search", ApiUrls.xdaApiUrl);
        } else {
            RetrofitUrlManager.getInstance().removeDomain("search");
        }
    }

    private void handleFirstResume(Activity activity) {
    }

    /**
     * The session is created first because restoreToken and restoreUser write into it.
     */
    private void initSession() {
        session = new OrderSession();
        restoreToken();
        restoreUser();
    }

    private void onCancelClick(View view) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before opening the login screen, so it does not stay on top of the
     * activity it was shown over.
     */
    private void onLoginClick(View view) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        LoginActivity.launch();
    }

    /**
     * The receiver stays registered for the life of the process. Each screen-off sets
     * needsLoginCheck again, so the next resume runs handleFirstResume.
     */
    private void registerScreenOffReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                needsLoginCheck = true;
                checkTopActivity();
            }
        }, filter);
    }

    private void checkTopActivity() {
        Activity topActivity = AppManager.getAppManager().getTopActivity();
        if (topActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) topActivity;
        }
    }

    /**
     * Unlike requireLogin, this opens the login screen directly and does not ask first. It returns
     * false whenever that happens.
     */
    public boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        } else {
            LoginActivity.launch();
            return false;
        }
    }

    /**
     * Writes the user both to the session and to UserCache, so restoreUser can reload it on the
     * next launch.
     */
    private void saveUser(User user) {
        session.setUser(user);
        UserCache.saveUser(this, user);
    }

    private void clearUser() {
        session.setUser(null);
        UserCache.clear(this);
    }

    /**
     * onCreate assigns instance, so after the application starts this returns the running
     * Application object.
     */
    public static synchronized App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    /**
     * Base URLs are configured before the session is restored and lifecycle timing is registered.
     * The last-action time starts at launch time.
     */
    private void initSdks() {
        MultiDex.install(this);
        configureUrls();
        initUmengSdk();
        initSession();
        TimeChecker.Companion.registerLifecycleCallbacks(this, "MainActivity");
        ActionTimer.lastActionTime = System.currentTimeMillis();
    }

    /**
     * A missing token is stored in the session as an empty string, not null.
     */
    private void restoreToken() {
        String token = StringPrefs.getString(this, "string.token", null);
        session.setToken(token != null ? token : "");
    }

    /**
     * Takes the last entry of the cached user list. A null or empty list leaves no user, so
     * isLoggedIn returns false.
     */
    private void restoreUser() {
        List<User> users = UserCache.getUsers(getApplicationContext());
        if (users != null && users.size() > 0) {
            session.setUser(users.get(users.size() - 1));
        } else {
            session.setUser(null);
        }
    }

    /**
     * The channel argument is "Test" when the build is debuggable and "official" otherwise.
     */
    private void initUmengSdk() {
        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY",isDebuggable() ? "Test" : "official");
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The flag is cleared before the call, so only the first resume after each re-arm
                // reaches handleFirstResume.
                if (needsLoginCheck) {
                    needsLoginCheck = false;
                    handleFirstResume(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application flags. Any exception while reading them is
     * treated as not debuggable.
     */
    public boolean isDebuggable() {
        boolean debuggable = false;
        try {
            debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * Counts as logged in only when the session, its user and the user's loginId are all non-null.
     */
    public boolean isLoggedIn() {
        return session != null && session.getUser() != null && session.getUser().getLoginId() != null;
    }

    public boolean requireLogin() {
        if (!isLoggedIn()) {
            showLoginDialog();
            return false;
        }
        return true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSpecialBusiness() {
        return session != null && session.getUser() != null && session.getUser().getBusinessType() == 10;
    }

    /**
     * Clears the stored user and the delivery selection, then reloads the token and user from
     * storage. The token entry in prefs is not removed here, so restoreToken brings the same token
     * back. Home and category static data are cleared last.
     */
    public void logout() {
        clearUser();
        if (session != null) {
            session.setDeliveryTimes(null);
            session.setDeliveryTime(null);
        }
        restoreToken();
        restoreUser();

        HomeFragment.clearData();
        CategoryFragment.clearCategories();
    }

    public void showLoginDialog() {
        // A new dialog is built on the current top activity only when none exists or the previous
        // one is no longer showing.
        if ((loginDialog == null || !loginDialog.isDialogShowing())) {
            loginDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setContent("是否去登录")
                    .setConfirm("确定", v -> onLoginClick(v))
                    .setCancel("取消", v -> onCancelClick(v))
                    .setIconResId(1)
                    .build()
                    .showDialog();
        }
    }

    /**
     * Resets the delivery selection, so the next updateDeliveryTimes call takes the branch that
     * picks a fresh default.
     */
    public void login(User user) {
        saveUser(user);
        session.setDeliveryTimes(null);
        session.setDeliveryTime(null);
    }

    /**
     * A null list is ignored and the previous list and selection stay. When a day and range are
     * already selected, the stored selection object is kept and only the select flags in the new
     * list are set to match it by name and range text. Otherwise a default is picked from the new
     * list.
     */
    public void updateDeliveryTimes(List<DeliveryTime> deliveryTimes) {
        if (deliveryTimes == null) {
            return;
        }
        session.setDeliveryTimes(deliveryTimes);
        if (session.getDeliveryTime() != null && session.getDeliveryTime().getDeliveryTimeRange() != null) {
            for (DeliveryTime deliveryTime : deliveryTimes) {
                deliveryTime.setSelect(false);
                // A day is marked selected when its anotherName equals the stored one. Inside it,
                // only ranges with disabled == 0 whose text equals the stored range text are
                // marked selected.
                if (deliveryTime.getAnotherName().equals(session.getDeliveryTime().getAnotherName())) {
                    deliveryTime.setSelect(true);
                    if (session.getDeliveryTime().getDeliveryTimeRange() != null && deliveryTime.getDeliveryTimeRangeList() != null && deliveryTime.getDeliveryTimeRangeList().size() > 0) {
                        for (DeliveryTimeRange deliveryTimeRange : deliveryTime.getDeliveryTimeRangeList()) {
                            deliveryTimeRange.setSelect(false);
                            if (deliveryTimeRange.getDisabled() == 0 && deliveryTimeRange.getDeliveryTimeRange().equals(session.getDeliveryTime().getDeliveryTimeRange().getDeliveryTimeRange())) {
                                deliveryTimeRange.setSelect(true);
                            }
                        }
                    } else if (deliveryTime.getDeliveryTimeRangeList() != null && deliveryTime.getDeliveryTimeRangeList().size() > 0) {
                        for (DeliveryTimeRange deliveryTimeRange : deliveryTime.getDeliveryTimeRangeList()) {
                            deliveryTimeRange.setSelect(false);
                            if (deliveryTimeRange.getDisabled() == 0) {
                                deliveryTimeRange.setSelect(true);
                                deliveryTime.setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Example: for the list [A with every range disabled, B whose first range has disabled
            // == 0], the selection becomes A first, then B with that range attached and both
            // flagged. Entries after B keep their old flags. If no range anywhere is enabled, the
            // selection stays as the first day with no range chosen here.
            if (deliveryTimes.size() > 0) {
                session.setDeliveryTime(deliveryTimes.get(0));
                for (DeliveryTime deliveryTime : deliveryTimes) {
                    deliveryTime.setSelect(false);
                    if (deliveryTime.getDeliveryTimeRangeList() != null && deliveryTime.getDeliveryTimeRangeList().size() > 0) {
                        for (DeliveryTimeRange deliveryTimeRange : deliveryTime.getDeliveryTimeRangeList()) {
                            deliveryTimeRange.setSelect(false);
                            if (deliveryTimeRange.getDisabled() == 0) {
                                deliveryTimeRange.setSelect(true);
                                deliveryTime.setSelect(true);
                                deliveryTime.setDeliveryTimeRange(deliveryTimeRange);
                                session.setDeliveryTime(deliveryTime);
                                return;
                            }
                        }
                    }
                }
            } else {
                // An empty list clears the selection, so the delivery getters return "" or null.
                session.setDeliveryTime(null);
            }
        }
    }

    public void setSelectedDeliveryTime(DeliveryTime deliveryTime) {
        // A null argument is ignored and the current selection is kept.
        if (deliveryTime == null) return;
        session.setDeliveryTime(deliveryTime);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Synchronized together with getToken. It writes the same "string.token" key that restoreToken
     * reads at launch.
     */
    public synchronized void setToken(String token) {
        session.setToken(token);
        StringPrefs.putString(this, "string.token", token);
    }

    /**
     * From Android P on, WebView cannot share one data directory between processes. Every process
     * whose name differs from "com.cyvitec.online_store" gets its own suffix.
     */
    public void setWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!"com.cyvitec.online_store".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    public OrderSession getSession() {
        return session;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns "" when no day or no range is selected. getOrderTime2 and getAnotherName2 return
     * null instead, and they need only a selected day.
     */
    public String getDeliveryBatch2() {
        if (session.getDeliveryTime() == null || session.getDeliveryTime().getDeliveryTimeRange() == null)
            return "";
        return session.getDeliveryTime().getDeliveryTimeRange().getDeliveryBatch();
    }

    public String getOrderTime2() {
        if (session.getDeliveryTime() == null) {
            return null;
        }
        return session.getDeliveryTime().getOrderTime();
    }

    public String getAnotherName2() {
        if (session.getDeliveryTime() == null) {
            return null;
        }
        return session.getDeliveryTime().getAnotherName();
    }

    public String getDeliveryTimeRangeText() {
        if (session.getDeliveryTime() != null && session.getDeliveryTime().getDeliveryTimeRange() != null) {
            // Adds a leading space, so the range "8:00-10:00" yields " 8:00-10:00".
            return " " + session.getDeliveryTime().getDeliveryTimeRange().getDeliveryTimeRange();
        }
        return "";
    }

    public String getDeliveryTimeRange2() {
        if (session.getDeliveryTime() == null || session.getDeliveryTime().getDeliveryTimeRange() == null)
            return "";
        return session.getDeliveryTime().getDeliveryTimeRange().getDeliveryTimeRange();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before the callbacks and SDKs are set up, so anything they trigger can
        // already reach the application through getInstance.
        instance = this;
        registerActivityCallbacks();
        registerScreenOffReceiver();
        initSdks();
        setWebViewDataDirectory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // UI_HIDDEN arrives when the app's UI goes to the background. It and COMPLETE both re-arm
        // the login check in the same way as screen-off.
        if (level == TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_COMPLETE) {
            needsLoginCheck = true;
            checkTopActivity();
        }
    }

    public String getLogisticsCenterId2() {
        if (session.getDeliveryTime() == null || session.getDeliveryTime().getDeliveryTimeRange() == null)
            return "";
        return session.getDeliveryTime().getDeliveryTimeRange().getLogisticsCenterId();
    }

    /**
     * Finds the entry whose pid matches this process. It returns null for a null context or when
     * no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public String getStoreId2() {
        // Returns "" when there is no session or no logged-in user. getStoreCode2 does the same.
        return session == null || session.getUser() == null ? "" : session.getUser().getStoreId();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getStoreCode2() {
        return session == null || session.getUser() == null ? "" : session.getUser().getStoreCode();
    }

    public String getChannel() {
        return channel;
    }

    public synchronized String getToken() {
        return session.getToken();
    }

    /**
     * 初始化地图
     */
    public void initMap() {
        // Privacy consent for location and map is set before initialize, which the Baidu SDK
        // requires. Coordinates are set to BD09LL, and any exception is printed and swallowed.
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        try {
            SDKInitializer.initialize(getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
