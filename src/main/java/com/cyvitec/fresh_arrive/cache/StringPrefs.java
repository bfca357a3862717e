package com.cyvitec.fresh_arrive.cache;

import android.content.Context;

/**
 * String wrapper over SharedPrefsUtil's shared "share_data" store.
 */
public class StringPrefs {
    public static String getString(Context context, String key, String defaultValue) {
        // A missing key returns defaultValue without reading the stored entry.
        if (SharedPrefsUtil.contains2(context, key)) {
            return SharedPrefsUtil.getString2(context, key, defaultValue);
        }
        return defaultValue;
    }

    public static void putString(Context context, String key, String value) {
        SharedPrefsUtil.put(context, key, value);
    }

}
