/*
 * Reports whether the device has an active, connected network; all three public methods give the
 * same answer.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check, under the three names the screens call it by.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both yield false instead of an
        // exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }
}
