// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry here serves.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers a posted event to every {@link Subscriber} method of the registered objects whose parameter
 * type takes the event and whose tag equals the post's tag, on the thread the annotation names.
 */
public final class EventBus {

    /** The tag of {@link #post(Object)} and of a {@link Subscriber} that names none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService mAsync = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) {
                return;
            }
        }
        // A method overridden in a subclass is found once: the call dispatches to the override anyway.
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.isBridge() || m.getParameterTypes().length != 1) {
                    continue;
                }
                Class<?> type = m.getParameterTypes()[0];
                if (!seen.add(m.getName() + '(' + type.getName() + ')')) {
                    continue;
                }
                m.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, m, box(type), a.tag(), a.mode()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) {
                mSubscriptions.remove(s);
            }
        }
    }

    /**
     * Only plain posts exist here; AndroidEventBus also offers sticky events (postSticky with
     * registerSticky), which this stub does not have.
     */
    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.type.isInstance(event)) {
                continue;
            }
            switch (s.mode) {
                case POST:
                    s.invoke(event);
                    break;
                case ASYNC:
                    mAsync.execute(() -> s.invoke(event));
                    break;
                default:
                    mainHandler().post(() -> s.invoke(event));
                    break;
            }
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final Class<?> type;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Class<?> type, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.type = type;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            // A receiver unregistered after the post was queued no longer gets it.
            if (!mSubscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed", e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }
}
