package com.example.deviceidutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id for this installation: a random UUID made on first use and kept in the
 * "device_id" preferences.
 */
public class DeviceIdUtil {
    private static String deviceId;

    /** Makes (or loads) the id early, so requests never wait for it. */
    public static void init(Context context) {
        getDeviceId(context);
    }

    /**
     * Synchronized so that two first callers cannot each create a different UUID and store both.
     */
    public static synchronized String getDeviceId(Context context) {
        if (deviceId == null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("device_id", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                // apply() writes in the background, but the field already holds the id, so later
                // calls in this process return the same value even before the write lands.
                prefs.edit().putString("deviceId", deviceId).apply();
            }
        }
        return deviceId;
    }

    /**
     * The id this device has towards one server and login: derived from the device id, the
     * server address and the token, so it changes with either.
     */
    public static String getVirtualDeviceId(Context context, String serverUrl, String token) {
        String seed = getDeviceId(context) + "|" + serverUrl + "|" + token;
        // A name-based UUID: the same device id, server address and token always give the same
        // result.
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
