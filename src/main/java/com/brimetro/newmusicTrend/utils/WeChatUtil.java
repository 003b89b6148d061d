package com.brimetro.newmusicTrend.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands WeChat payment links of a web page to the WeChat app.
 */
public final class WeChatUtil {

    private WeChatUtil() {}

    public static boolean isWeChat(String url) {
        return url != null && url.startsWith("weixin://");
    }

    /**
     * Opens url in the app; false when no app takes it.
     */
    public static boolean goWeChat(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
