/*
 * Gives central access to one SharedPreferences file. Every read, write and removal goes through
 * getPrefs for the same named file, and each write opens its own editor and commits it at once.
 * BooleanPrefs, StringPrefs and UserCache call contains2 before reading, so a missing key yields
 * their own default or null.
 */
package com.cyvitec.fresh_arrive.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Describe 获取SharedPreferences
 */
public class SharedPrefsUtil {
    /**
     * The mode is passed as a raw int rather than a named Context constant, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("WrongConstant")
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("share_data", 32768);
    }

    public static boolean contains2(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        // Dispatches on the runtime type; a null value, or a type with no branch such as Double,
        // matches nothing, so nothing is written.
        if (value instanceof String) {
            putString(context, key, (String) value);
        } else if (value instanceof Integer) {
            putInt(context, key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            putBoolean(context, key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            putFloat(context, key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            putLong(context, key, ((Long) value).longValue());
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        // commit writes to disk before returning, and the success flag it returns is not passed
        // back to the caller.
        editor.commit();
    }

    public static void putFloat(Context context, String key, float value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void remove(Context context, String key) {
        // Removing a key that is not stored still runs a commit and leaves the file otherwise
        // unchanged.
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        editor.commit();
    }
}
