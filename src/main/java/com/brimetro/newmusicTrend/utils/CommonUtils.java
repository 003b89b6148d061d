package com.brimetro.newmusicTrend.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Clipboard, links, passwords, phone numbers and count-downs.
 */
public final class CommonUtils {

    private CommonUtils() {}

    /**
     * Puts text on the clipboard; the caller tells the user.
     */
    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * Appends key=value to url, after "?" or "&" as the url already has a query.
     */
    public static String addUrlParameter(String url, String key, String value) {
        return url + (url.contains("?") ? "&" : "?") + key + "=" + value;
    }

    /**
     * A password: letters and digits only, at least 8 of them.
     */
    public static boolean isOk(String password) {
        return password != null && password.matches("[A-Za-z0-9]{8,}");
    }

    /**
     * The new password and its repetition are the same.
     */
    public static boolean isOk(String password, String again) {
        return TextUtils.equals(password, again);
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 gives 138****5678.
     */
    public static String phoneNumAsterisk(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        int start = phone.length() - 8;
        return phone.substring(0, start) + "****" + phone.substring(start + 4);
    }

    /**
     * Time left in milliseconds as minutes and seconds, e.g. "7分30秒"; below 0 counts as 0.
     */
    public static String getMinuteSecond(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /**
     * Writes the time left into the day, hour, minute and second fields, two digits each.
     */
    public static void getMinuteSecond(TextView day, TextView hour, TextView minute, TextView second, long millis) {
        long seconds = Math.max(0, millis) / 1000;
        day.setText(String.format(Locale.CHINA, "%02d", seconds / 86400));
        hour.setText(String.format(Locale.CHINA, "%02d", seconds % 86400 / 3600));
        minute.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        second.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }

    /**
     * Time left as "HH:mm:ss", with the days in front when there are any ("1天 02:03:04").
     */
    public static String formatCountDown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return seconds >= 86400 ? seconds / 86400 + "天 " + time : time;
    }

    /**
     * A sale time in milliseconds as "MM月dd日 HH:mm".
     */
    public static String timestampToPreSale(long timestamp) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(timestamp));
    }
}
