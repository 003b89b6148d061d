// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry here serves.
package org.simple.eventbus;

/** The thread a {@link Subscriber} method is called on. */
public enum ThreadMode {
    /** On the main thread, posted to the main Looper. */
    MAIN,
    /** On the thread that posts the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
