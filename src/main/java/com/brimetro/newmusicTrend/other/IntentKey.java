package com.brimetro.newmusicTrend.other;

/**
 * Keys and flags shared between screens.
 */
public final class IntentKey {

    /** While true, HomeActivity keeps the mini player hidden. */
    public static boolean IS_SHOW_MINI_MUSIC = false;
}
