/*
 * Decides whether the home ad or the home message may be shown. Each kind has its own throttle,
 * stored in StringPrefs as an "id|millis" string. A show is allowed when nothing is stored, when
 * the given id differs from the stored one, or when at least the given number of hours has passed.
 * Each allowed show rewrites the record with the current time, so the next check counts from then.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.content.Context;
import android.text.TextUtils;

import com.cyvitec.fresh_arrive.cache.StringPrefs;

public class ShowTimeUtils {

    public static boolean shouldShowAd(Context context, String id, int hour) {
        String oldInfo = StringPrefs.getString(context, "string.home_ad_time", "");
        if (TextUtils.isEmpty(oldInfo)) {
            saveAdTime(context, id);
            return true;
        } else {
            // The pipe is wrapped in a character class because split takes a regex, and a bare |
            // would match the empty string.
            String[] infoArr = oldInfo.split("[|]");
            String oldId = infoArr[0];
            if (!oldId.equals(id)) {
                //活动已更新
                saveAdTime(context, id);
                return true;
            } else {
                long oldTime = Long.parseLong(infoArr[1]);
                long currentTime = System.currentTimeMillis();
                long passTime = currentTime - oldTime;
                // Elapsed time becomes fractional hours. With hour = 24, 86,399,000 ms gives about
                // 23.9997 and the method returns false, while 86,400,000 ms gives 24.0 and it
                // returns true.
                if (passTime / (1000f * 60 * 60) >= hour) {
                    //超过某时间再次显示
                    saveAdTime(context, id);
                    return true;
                }
                //未到时间不再显示
                return false;
            }
        }
    }

    /**
     * Same rules as shouldShowAd, but kept under its own preference key, so the ad and the message
     * are throttled independently.
     */
    public static boolean shouldShowMessage(Context context, String id, int hour) {
        String oldInfo = StringPrefs.getString(context, "string.home_msg_time", "");
        if (TextUtils.isEmpty(oldInfo)) {
            saveMessageTime(context, id);
            return true;
        } else {
            String[] infoArr = oldInfo.split("[|]");
            String oldId = infoArr[0];
            if (!oldId.equals(id)) {
                //活动已更新
                saveMessageTime(context, id);
                return true;
            } else {
                long oldTime = Long.parseLong(infoArr[1]);
                long currentTime = System.currentTimeMillis();
                long passTime = currentTime - oldTime;
                if (passTime / (1000f * 60 * 60) >= hour) {
                    //超过某时间再次显示
                    saveMessageTime(context, id);
                    return true;
                }
                //未到时间不再显示
                return false;
            }
        }
    }

    private static void saveAdTime(Context context, String id) {
        // Stores the id, a pipe, then the epoch millis that the elapsed-time check later subtracts
        // from.
        long currentTime = System.currentTimeMillis();
        StringPrefs.putString(context, "string.home_ad_time", id + "|" + currentTime);
    }

    private static void saveMessageTime(Context context, String id) {
        long currentTime = System.currentTimeMillis();
        StringPrefs.putString(context, "string.home_msg_time", id + "|" + currentTime);
    }

}
