/*
 * Shows each fullwidth number sign as an ASCII # on screen only; the underlying text keeps the
 * original character.
 */
package com.brimetro.newmusicTrend.ui.dynamic.other;

import android.text.method.ReplacementTransformationMethod;

/**
 * 将全角＃替换为半角#
 */

public class AutoCaseTransformationMethod extends ReplacementTransformationMethod {

    @Override
    protected char[] getOriginal() {
        char[] str = new char[1];

        str[0] = "＃".toCharArray()[0];
        return str;
    }

    @Override
    protected char[] getReplacement() {
        char[] str = new char[1];
        str[0] = "#".toCharArray()[0];
        return str;
    }


}
