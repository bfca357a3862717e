/*
 * Thin static wrappers over Context, PackageManager, system resources and intents, several under
 * more than one name; openUrl and its two aliases start activities from the App instance rather
 * than an activity.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.cyvitec.fresh_arrive.app.App;

/**
 * Resource, package-info, message and link helpers.
 */
public class ResourceUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getString(Context context, int stringRes) {
        return context.getString(stringRes);
    }

    public static void showMessage(Context context, String message) {
        // showMessage and showToast both show the plain ToastUtils toast; showTip uses the custom
        // one.
        ToastUtils.showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }

    public static void showTip(Context context, String message) {
        ToastUtils.showCustomToast(context, message);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Null, like getAppVersionCode's 0, only when the package manager cannot find this app's
        // own package.
        return info == null ? null : info.versionName;
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name; an id of 0 means no such
        // resource, and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Opens the url in the system browser (or the app that handles it).
     */
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the App instance; Android requires
        // the flag whenever the starting context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static void openLink(String url) {
        openUrl(url);
    }

    public static void handleUrl(String url) {
        openUrl(url);
    }

    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit text's window token tells the input method which window's keyboard to close;
        // flag 0 adds no extra hide options.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
