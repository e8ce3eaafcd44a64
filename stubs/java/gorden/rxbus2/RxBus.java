/*
 * Stand-in for the RxBus library (gorden.rxbus2), which no registry serves: an event bus over an
 * RxJava 2 subject. register(obj) subscribes every @Subscribe method of obj (and of its
 * superclasses); send(code[, obj]) reaches the methods with that code, send(obj) the methods
 * without a code whose one parameter accepts obj. Each method is called on its threadMode.
 */
package gorden.rxbus2;

import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final String TAG = "RxBus";
    static final int NO_CODE = -1;

    private static volatile RxBus instance;

    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new IdentityHashMap<>();

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(int code) {
        bus.onNext(new Event(code, null, false));
    }

    public void send(int code, Object obj) {
        bus.onNext(new Event(code, obj, true));
    }

    public void send(Object obj) {
        bus.onNext(new Event(NO_CODE, obj, true));
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (Method method : subscriberMethods(subscriber.getClass())) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            int code = subscribe.code();
            ThreadMode mode = subscribe.threadMode();
            Class<?> paramType = method.getParameterTypes().length == 0 ? null : box(method.getParameterTypes()[0]);
            method.setAccessible(true);
            disposables.add(bus
                    .filter(e -> e.code == code && accepts(e, paramType))
                    .subscribe(e -> deliver(subscriber, method, paramType, e, mode)));
        }
        subscriptions.put(subscriber, disposables);
    }

    public synchronized void unRegister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /** A method without a parameter takes any event of its code; one with a parameter needs a matching object. */
    private static boolean accepts(Event e, Class<?> paramType) {
        if (paramType == null) {
            return e.code != NO_CODE;
        }
        return e.hasObject && (e.obj == null || paramType.isInstance(e.obj));
    }

    private void deliver(Object subscriber, Method method, Class<?> paramType, Event e, ThreadMode mode) {
        Runnable call = () -> {
            synchronized (this) {
                if (!subscriptions.containsKey(subscriber)) {
                    return; // unregistered before a queued delivery ran
                }
            }
            try {
                if (paramType == null) {
                    method.invoke(subscriber);
                } else {
                    method.invoke(subscriber, e.obj);
                }
            } catch (InvocationTargetException ex) {
                Log.e(TAG, "subscriber " + method + " failed", ex.getCause());
            } catch (IllegalAccessException | IllegalArgumentException ex) {
                Log.e(TAG, "cannot call " + method, ex);
            }
        };
        Scheduler scheduler;
        switch (mode) {
            case MAIN:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                    return;
                }
                scheduler = AndroidSchedulers.mainThread();
                break;
            case NEW_THREAD:
                scheduler = Schedulers.newThread();
                break;
            case IO:
                scheduler = Schedulers.io();
                break;
            default:
                call.run();
                return;
        }
        scheduler.scheduleDirect(call);
    }

    /** The @Subscribe methods of the class and its superclasses, stopping at the platform's classes. */
    private static List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && !isPlatform(c.getName()); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class) && m.getParameterTypes().length <= 1 && !m.isBridge()) {
                    methods.add(m);
                }
            }
        }
        return methods;
    }

    private static boolean isPlatform(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Event {
        final int code;
        final Object obj;
        final boolean hasObject;

        Event(int code, Object obj, boolean hasObject) {
            this.code = code;
            this.obj = obj;
            this.hasObject = hasObject;
        }
    }
}
