package com.brimetro.newmusicTrend.manager;

import android.content.Context;

/**
 * Remembers when the access token was last refreshed, so it is refreshed at most once a day.
 */
public class AccountPreferenceUtils {

    private static final String PREFS = "account_preference";
    private static final String KEY_REFRESH_TIME = "refresh_token_time";
    private static final long REFRESH_INTERVAL = 24 * 60 * 60 * 1000L;

    public static boolean needRefreshToken(Context context) {
        long last = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_REFRESH_TIME, 0);
        return System.currentTimeMillis() - last > REFRESH_INTERVAL;
    }

    public static void refreshTokenSuccess(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong(KEY_REFRESH_TIME, System.currentTimeMillis()).apply();
    }
}
