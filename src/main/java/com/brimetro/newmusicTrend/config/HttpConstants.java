package com.brimetro.newmusicTrend.config;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;

/**
 * What the app tells the servers and its web pages about itself.
 */
public final class HttpConstants {

    private HttpConstants() {}

    /**
     * The app's own part of the user agent, e.g. "newmusicTrend/1.0.0 (Android 14; Pixel)", added
     * after the WebView's default agent.
     */
    public static String buildUserAgent() {
        return "newmusicTrend/" + AppUtils.getAppVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
