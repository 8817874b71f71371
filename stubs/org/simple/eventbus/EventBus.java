// Stand-in for AndroidEventBus (org.simple.eventbus): delivers posted events to matching @Subscriber methods on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus INSTANCE = new EventBus();
    private final List<WeakReference<Object>> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber) {
        for (WeakReference<Object> ref : subscribers) if (ref.get() == subscriber) return;
        subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        for (Iterator<WeakReference<Object>> it = subscribers.iterator(); it.hasNext(); ) {
            Object o = it.next().get();
            if (o == null || o == subscriber) it.remove();
        }
    }

    /**
     * There is no thread mode as in the library; every matching method runs later through a
     * main-looper message, even when post is called on the main thread.
     */
    public synchronized void post(final Object event, String tag) {
        Handler main = new Handler(Looper.getMainLooper());
        for (WeakReference<Object> ref : subscribers) {
            final Object subscriber = ref.get();
            if (subscriber == null) continue;
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (final Method m : c.getDeclaredMethods()) {
                    Subscriber ann = m.getAnnotation(Subscriber.class);
                    Class<?>[] params = m.getParameterTypes();
                    if (ann == null || !ann.tag().equals(tag) || params.length != 1 || !params[0].isInstance(event)) continue;
                    m.setAccessible(true);
                    main.post(() -> {
                        try {
                            m.invoke(subscriber, event);
                        } catch (Exception e) {
                            Log.e("EventBus", "delivery failed", e);
                        }
                    });
                }
            }
        }
    }
}
