/*
 * Two display states: expanded and contracted.
 */
package com.brimetro.newmusicTrend.ui.dynamic.other;

/**
 * 状态类型
 */

public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
