package com.brimetro.newmusicTrend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** What the job tests share: waiting for the stand-in's answers to reach the screen. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** Runs the main looper until the condition holds (network answers come in between), at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
