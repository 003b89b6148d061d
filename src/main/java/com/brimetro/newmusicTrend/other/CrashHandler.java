/*
 * Installs itself as the process-wide default uncaught-exception handler, remembering the previous
 * one. It logs each uncaught exception with its thread's name and then passes it on.
 */
package com.brimetro.newmusicTrend.other;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler next;

    private CrashHandler(Thread.UncaughtExceptionHandler next) {
        this.next = next;
    }

    public static void register(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when a CrashHandler is already installed keeps repeated register calls from
        // chaining it and logging twice.
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtils.e("crash in " + thread.getName(), throwable);
        // With no previous handler the exception is only logged.
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    }
}
