package com.brimetro.newmusicTrend.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Sets up utilcode's LogUtils: logging on or off, and the tag every line carries.
 */
public class LogUtilsConfig {

    public static void init(boolean logSwitch, String tag) {
        LogUtils.getConfig().setLogSwitch(logSwitch).setGlobalTag(tag);
    }
}
