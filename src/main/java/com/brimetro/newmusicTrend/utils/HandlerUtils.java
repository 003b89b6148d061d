/*
 * One instance, created when the class loads, hands out a handler on the main looper. On first use
 * it also creates a handler on a background thread named work. postMain and postWork queue
 * runnables on these two handlers.
 */
package com.brimetro.newmusicTrend.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The main-thread handler and one background worker thread, shared by the app.
 */
public class HandlerUtils {

    private static final HandlerUtils INSTANCE = new HandlerUtils();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler workHandler;

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }

    public Handler getMainHander() {
        return mainHandler;
    }

    /**
     * Synchronized so that concurrent first calls start only one thread.
     */
    public synchronized Handler getWorkHander() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("work");
            thread.start();
            // getLooper waits until the just-started thread has its looper ready.
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    public void postMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postWork(Runnable runnable) {
        getWorkHander().post(runnable);
    }
}
