/*
 * Reads and writes boolean flags in the shared preference file through SharedPrefsUtil, returning
 * the caller's default whenever the key is absent.
 */
package com.cyvitec.fresh_arrive.cache;

import android.content.Context;

public class BooleanPrefs {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (SharedPrefsUtil.contains2(context, key)) {
            return SharedPrefsUtil.getBoolean2(context, key, defaultValue);
        }
        return defaultValue;
    }

    public static void putBoolean(Context context, String key, boolean flag) {
        SharedPrefsUtil.put(context, key, flag);
    }

}
