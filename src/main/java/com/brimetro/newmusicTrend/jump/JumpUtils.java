package com.brimetro.newmusicTrend.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands an intent that carries a link (a deep link or a notification's target) to the jumper
 * the factory makes for it.
 */
public final class JumpUtils {

    private static JumperFactory sFactory;

    private JumpUtils() {
    }

    public static void setFactory(JumperFactory factory) {
        sFactory = factory;
    }

    /**
     * True when the intent's link was taken and its screen opened; a launcher intent carries no
     * link and is left to the caller.
     *
     * @param fromPush whether the intent comes from a notification
     */
    public static boolean handleIntent(Activity activity, Intent intent, boolean fromPush) {
        if (sFactory == null || intent == null) {
            return false;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return false;
        }
        JumperFactory.Jumper jumper = sFactory.create(uri);
        return jumper != null && jumper.jump(activity, uri, fromPush);
    }
}
