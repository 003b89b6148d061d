package com.brimetro.newmusicTrend.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input of an amount of money: digits with at most one point and two decimals, no leading point.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.matches("\\d+(\\.\\d{0,2})?")) {
            return null;
        }
        return dest.subSequence(dstart, dend);
    }
}
