package com.cyvitec.fresh_arrive.app.update.config;

import android.app.NotificationChannel;

/**
 * Settings of the app-update notification: the channel to post in (null: NotificationHelper's
 * own "appUpdate" channel) and the notification id.
 */
public class UpdateConfiguration {
    /**
     * null unless set, which selects NotificationHelper's own channel.
     */
    private NotificationChannel notificationChannel;
    /**
     * 0 unless set.
     */
    private int notifyId;

    public NotificationChannel getNotificationChannel() {
        return notificationChannel;
    }

    public int getNotifyId() {
        return notifyId;
    }
}
