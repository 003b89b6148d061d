package com.brimetro.newmusicTrend.widget.upmp;

/**
 * The payment channels PayAPI can start.
 */
public enum PAY_TYPE {
    UPPAY
}
