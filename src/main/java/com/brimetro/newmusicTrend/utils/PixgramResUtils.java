package com.brimetro.newmusicTrend.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * What the system allows the app.
 */
public final class PixgramResUtils {

    private PixgramResUtils() {}

    /**
     * Whether the user lets the app show notifications.
     */
    public static boolean isOpenNotify(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
