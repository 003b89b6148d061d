package com.brimetro.newmusicTrend.other;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * Build facts of the installed app: debug build or not, package name and distribution channel.
 */
public final class AppConfig {

    private static final String CHANNEL = "official";

    public static boolean isDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getChannel() {
        return CHANNEL;
    }
}
