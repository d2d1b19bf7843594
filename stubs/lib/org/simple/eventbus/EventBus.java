// Stand-in for AndroidEventBus (org.simple.eventbus): delivers posted events to @Subscriber methods by tag and parameter type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * register walks the subscriber's class chain, stopping at java. or android classes, and stores a
 * Subscription for each annotated one-parameter method in a copy-on-write list that post and
 * unregister share. post calls each entry whose tag matches and whose parameter type, boxed when
 * primitive, accepts the event. MAIN entries run on the main thread, ASYNC ones on a lazily made
 * cached pool, and POST_THREAD ones inline.
 */
public final class EventBus {
    static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private ExecutorService async;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers every @Subscriber method of the object's class and its superclasses; a second call is ignored. */
    public synchronized void register(Object subscriber) {
        if (subscriber == null) return;
        for (Subscription s : subscriptions) if (s.target == subscriber) return;
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("java.")
                && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, m, a.tag(), a.mode()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : subscriptions) if (s.target == subscriber) subscriptions.remove(s);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    /** Calls each subscriber whose tag equals tag and whose parameter accepts event (null reaches non-primitive parameters). */
    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (!s.tag.equals(tag) || !s.accepts(event)) continue;
            switch (s.mode) {
                case POST_THREAD:
                    s.invoke(event);
                    break;
                case ASYNC:
                    asyncExecutor().execute(() -> s.invoke(event));
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) s.invoke(event);
                    else new Handler(Looper.getMainLooper()).post(() -> s.invoke(event));
            }
        }
    }

    private synchronized ExecutorService asyncExecutor() {
        if (async == null) async = Executors.newCachedThreadPool();
        return async;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Subscription(Object target, Method method, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.type = method.getParameterTypes()[0];
        }

        boolean accepts(Object event) {
            if (event == null) return !type.isPrimitive();
            return box(type).isInstance(event);
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable t = e.getCause();
                if (t instanceof RuntimeException) throw (RuntimeException) t;
                if (t instanceof Error) throw (Error) t;
                throw new RuntimeException(t);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        private static Class<?> box(Class<?> c) {
            if (!c.isPrimitive()) return c;
            if (c == boolean.class) return Boolean.class;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
