/*
 * Keeps the position and timing of the app's last finger-up by putting a proxy in front of each
 * resumed activity's window callback. register() adds one listener to ActivityTracker and wraps
 * the current activity at once. Each proxy's TouchHandler passes touch events to onTouch, then
 * forwards every call to the callback it replaced. The single instance guards the listener and
 * lastTouch with its own lock.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.Window;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Records the app's last touch. {@link #register()} wraps the window callback of every activity
 * that {@link ActivityTracker} reports, so each touch passes through here on its way to the app.
 */
public final class TouchTracker {
    private static TouchTracker instance;

    private AppStateListener listener;
    /**
     * Marks that no touch has happened yet; each finger-up replaces it with a new object rather
     * than changing it.
     */
    private AdVersion lastTouch = new AdVersion(-1, -1, -1L, -1L);

    private TouchTracker() {
    }

    public static synchronized TouchTracker getInstance() {
        if (instance == null) {
            instance = new TouchTracker();
        }
        return instance;
    }

    public final synchronized void register() {
        // A second call does nothing, so the listener is added to ActivityTracker only once.
        if (listener != null) {
            return;
        }
        listener = new AppStateListener() {
            @Override
            public final void onActivityResumed(Activity activity) {
                track(activity);
            }
        };
        ActivityTracker.getInstance().addListener(listener);
        // Covers the activity already showing, which resumed before the listener existed.
        track(ActivityTracker.getInstance().getCurrentActivity());
    }

    /**
     * The last completed touch: x, y, down time and up time (all -1 before the first touch).
     */
    public final synchronized AdVersion getLastTouch() {
        return lastTouch;
    }

    final synchronized void onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long end = System.currentTimeMillis();
            // Start is the wall-clock up time minus the gesture's length in uptime: with end
            // 10,000 ms, down at 500 and the event at 800, start is 9,700.
            long start = end - (event.getEventTime() - event.getDownTime());
            lastTouch = new AdVersion((int) event.getRawX(), (int) event.getRawY(), start, end);
        }
    }

    private void track(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        // Skips a window that a TouchHandler already wraps, so resuming the same activity again
        // does not stack proxies.
        if (callback == null || (Proxy.isProxyClass(callback.getClass())
                && Proxy.getInvocationHandler(callback) instanceof TouchHandler)) {
            return;
        }
        window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class[]{Window.Callback.class}, new TouchHandler(this, callback)));
    }

    /**
     * Passes every window callback on to the app's own callback, and each touch here first.
     */
    private static final class TouchHandler implements InvocationHandler {
        private final TouchTracker tracker;
        private final Window.Callback original;

        TouchHandler(TouchTracker tracker, Window.Callback original) {
            this.tracker = tracker;
            this.original = original;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("dispatchTouchEvent") && args != null && args[0] instanceof MotionEvent) {
                try {
                    // A failure while recording is only logged, so the touch still reaches the
                    // app.
                    tracker.onTouch((MotionEvent) args[0]);
                } catch (Throwable e) {
                    ErrorLogger.logError("TouchTracker", "touch not recorded", e, false);
                }
            }
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered by the handler itself rather than the app's
                // callback; equals compares proxy identity.
                return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
            }
            try {
                return method.invoke(original, args);
            } catch (InvocationTargetException e) {
                // Rethrows the callback's own exception, so the app sees it unwrapped.
                throw e.getCause();
            }
        }
    }
}
