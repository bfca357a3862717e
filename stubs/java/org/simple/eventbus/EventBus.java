// Stand-in for AndroidEventBus' EventBus: register finds a subscriber's @Subscriber methods (in its
// own classes, not android/androidx ones); post(event, tag) calls those whose tag matches and whose
// parameter takes the event, on the main looper (at once when posted from it).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    private static final EventBus sDefault = new EventBus();
    private final List<Subscription> mSubscriptions = new ArrayList<>();

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
        }
    }

    public static EventBus getDefault() {
        return sDefault;
    }

    /** A subscriber already registered is not added twice. */
    public synchronized void register(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                return;
            }
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class && !c.getName().startsWith("android"); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation != null && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, method, annotation.tag()));
                }
            }
        }
    }

    /** No sticky events are ever posted, so this is a plain register. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        mSubscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    public void post(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : mSubscriptions) {
                if (s.tag.equals(tag) && s.method.getParameterTypes()[0].isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        for (Subscription s : targets) {
            // Every target runs on the main looper, whatever mode its annotation names; the
            // library also has POST and ASYNC modes, which run a subscriber on the posting thread
            // or on a background thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(s, event);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> deliver(s, event));
            }
        }
    }

    private void deliver(Subscription s, Object event) {
        synchronized (this) {
            if (!mSubscriptions.contains(s)) {
                return;
            }
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
