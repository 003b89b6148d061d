// Stands in for the unserved com.hjq.base module (AndroidProject base): posting to the main thread.
package com.hjq.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerAction {

    default Handler getHandler() {
        return MainHandler.get();
    }

    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    default boolean postDelayed(Runnable runnable, long delayMillis) {
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        // The object itself is the token, so removeCallbacks() drops only what it posted.
        return getHandler().postAtTime(runnable, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            getHandler().removeCallbacks(runnable);
        }
    }

    default void removeCallbacks() {
        getHandler().removeCallbacksAndMessages(this);
    }

    /** One handler on the main looper, made again if the main looper is replaced. */
    final class MainHandler {
        private static Handler sHandler;

        private MainHandler() {}

        static synchronized Handler get() {
            Looper looper = Looper.getMainLooper();
            if (sHandler == null || sHandler.getLooper() != looper) {
                sHandler = new Handler(looper);
            }
            return sHandler;
        }
    }
}
