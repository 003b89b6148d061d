package com.brimetro.newmusicTrend.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times (ms since 1970) as text in a date pattern, in the device's time zone.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static String getCurrentTimeFormatted(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }
}
