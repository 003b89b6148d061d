package com.brimetro.newmusicTrend.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Small helpers for what the screens show.
 */
public final class UIUtils {

    private UIUtils() {}

    /**
     * Height of the status bar in pixels, 0 when the system names none.
     */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A duration in seconds as "mm:ss" (215 gives "03:35"); what is not a number counts as 0.
     */
    public static String calculateTime(Object seconds) {
        long total = toNumber(seconds).longValue();
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }

    /**
     * A count as shown under a post: below 10000 as is, above in 万 with one decimal (12345 gives
     * "1.2万").
     */
    public static String numChange(Object count) {
        BigDecimal number = toNumber(count);
        if (number.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return number.stripTrailingZeros().toPlainString();
        }
        return number.divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    private static BigDecimal toNumber(Object value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
