package com.brimetro.newmusicTrend.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands Alipay payment links of a web page to the Alipay app.
 */
public final class AlipayUtil {

    private AlipayUtil() {}

    public static boolean isAlipay(String url) {
        return url != null && (url.startsWith("alipays:") || url.startsWith("alipay:"));
    }

    /**
     * Opens url in the app; false when no app takes it.
     */
    public static boolean goAlipays(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
