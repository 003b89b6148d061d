package org.simple.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class Receiver {
        final List<String> got = new CopyOnWriteArrayList<>();
        final CountDownLatch async = new CountDownLatch(1);
        volatile Thread postThread, mainThread, asyncThread;

        @Subscriber(tag = "t", mode = ThreadMode.POST)
        public void onPost(String s) {
            postThread = Thread.currentThread();
            got.add("post:" + s);
        }

        @Subscriber(tag = "t")
        public void onMain(String s) {
            mainThread = Thread.currentThread();
            got.add("main:" + s);
        }

        @Subscriber(tag = "t", mode = ThreadMode.ASYNC)
        public void onAsync(String s) {
            asyncThread = Thread.currentThread();
            async.countDown();
        }

        @Subscriber(mode = ThreadMode.POST)
        public void onUntagged(String s) {
            got.add("untagged:" + s);
        }

        @Subscriber(tag = "t", mode = ThreadMode.POST)
        public void onNumber(Integer i) {
            got.add("number:" + i);
        }
    }

    @Test
    public void deliversToMatchingTagAndTypeOnTheNamedThread() throws Exception {
        Receiver r = new Receiver();
        EventBus.getDefault().register(r);
        Thread poster = new Thread(() -> EventBus.getDefault().post("x", "t"));
        poster.start();
        poster.join();

        assertEquals(poster, r.postThread);
        assertEquals(Arrays.asList("post:x"), r.got); // MAIN waits for the main looper
        assertTrue(r.async.await(5, TimeUnit.SECONDS));
        assertNotSame(poster, r.asyncThread);
        assertNotSame(Looper.getMainLooper().getThread(), r.asyncThread);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("post:x", "main:x"), r.got);
        assertEquals(Looper.getMainLooper().getThread(), r.mainThread);

        EventBus.getDefault().post("y");
        EventBus.getDefault().post(7, "t");
        EventBus.getDefault().unregister(r);
        EventBus.getDefault().post("z", "t");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("post:x", "main:x", "untagged:y", "number:7"), r.got);
    }
}
