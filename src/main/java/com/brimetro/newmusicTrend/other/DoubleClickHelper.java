package com.brimetro.newmusicTrend.other;

import android.os.SystemClock;

/**
 * Tells whether this press follows the previous one within 1.5 s (e.g. back pressed twice to exit).
 */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;
    private static long lastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean twice = lastTime != 0 && now - lastTime < INTERVAL;
        lastTime = twice ? 0 : now;
        return twice;
    }
}
