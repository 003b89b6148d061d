package com.brimetro.newmusicTrend.utils;

/**
 * Numbers in Chinese words.
 */
public final class NumUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private NumUtils() {}

    /**
     * 1 to 99 in lower-case Chinese numerals (1 "一", 10 "十", 12 "十二", 20 "二十", 35 "三十五");
     * other values as digits.
     */
    public static String toChineseLower(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
