/*
 * Posts the app-update notifications: a plain one and a progress one, both ongoing and not
 * auto-cancelled. Both use the notify id from the update configuration, so a new post replaces the
 * previous one. The configuration comes from the DownloadManager instance when one exists,
 * otherwise from a fresh default UpdateConfiguration. On Android O and later, showNotification
 * registers a channel (the configured one, or a low-importance "appUpdate" default), and
 * buildNotification targets it via getChannelId. showProgressNotification registers no channel, so
 * on O and later the channel must already exist from an earlier showNotification.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationHelper {
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void createChannel(NotificationManager mNotificationManager) {
        // A channel supplied by the configuration is registered unchanged; the default channel is
        // built only when none is supplied.
        NotificationChannel channel = getUpdateConfig().getNotificationChannel();
        if (channel == null) {
            channel = new NotificationChannel(
                    "appUpdate",
                    "AppUpdate",
                    NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setShowBadge(true);
        }
        mNotificationManager.createNotificationChannel(channel);
    }

    private static NotificationCompat.Builder buildNotification(
            Context context,
            int iconRes,
            String title,
            String smallText) {
        // Below O the channel id is not used by NotificationCompat, so the empty string has no
        // effect.
        String notificationChannelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelId = getChannelId();
        }
        return new NotificationCompat.Builder(context, notificationChannelId)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(smallText)
                .setAutoCancel(false) // 不能点击删除
                .setOngoing(true); // 不能滑动删除
    }

    /**
     * Mirrors createChannel's choice so the notification targets the channel that was registered;
     * a configured channel with an empty id also falls back to "appUpdate".
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static String getChannelId() {
        NotificationChannel notificationChannel = getUpdateConfig().getNotificationChannel();
        if (notificationChannel == null) {
            return "appUpdate";
        }
        String channelId = notificationChannel.getId();
        return TextUtils.isEmpty(channelId) ? "appUpdate" : channelId;
    }

    public static boolean areNotificationsEnabled2(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    @NonNull
    private static com.cyvitec.fresh_arrive.app.update.config.UpdateConfiguration getUpdateConfig() {
        if (com.cyvitec.fresh_arrive.app.updater.manager.DownloadManager.getInstance() != null) {
            return com.cyvitec.fresh_arrive.app.updater.manager.DownloadManager.getInstance().getConfiguration();
        }
        return new com.cyvitec.fresh_arrive.app.update.config.UpdateConfiguration();
    }

    public static void showNotification(
            Context context,
            int iconRes,
            String title,
            String smallText) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(mNotificationManager);
        }

        NotificationCompat.Builder builder =
                buildNotification(context, iconRes, title, smallText)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND);

        // Notifying with an id already in use replaces the shown notification, so this message and
        // earlier progress posts share one entry.
        mNotificationManager.notify(getUpdateConfig().getNotifyId(), builder.build());
    }

    public static void showProgressNotification(Context context,
                                                int iconRes,
                                                String title,
                                                String smallText,
                                                int maxProgress,
                                                int progress) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder =
                buildNotification(context, iconRes, title, smallText)
                        .setProgress(maxProgress, progress, maxProgress == -1);

        mNotificationManager.notify(getUpdateConfig().getNotifyId(), builder.build());
    }
}
