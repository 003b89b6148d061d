package com.brimetro.newmusicTrend.utils;

/**
 * Amounts for display.
 */
public final class MathUtils {

    private MathUtils() {}

    /**
     * A price in fen as yuan with two decimals, as getPrice shows it everywhere else.
     */
    public static String setScaleStr(Object price) {
        return OtherUtilsKt.getPrice(price);
    }
}
