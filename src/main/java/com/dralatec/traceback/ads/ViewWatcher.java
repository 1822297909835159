package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands the root views of the app's windows to its listeners: when a listener is added and each
 * time an activity is resumed.
 */
final class ViewWatcher extends AppStateListener {
    interface Listener {
        void onRootViews(List<View> rootViews);
    }

    private static ViewWatcher instance;
    private final Set<Listener> listeners = new LinkedHashSet<>();

    private ViewWatcher() {
        ActivityTracker.getInstance().addListener(this);
    }

    static synchronized ViewWatcher getInstance() {
        if (instance == null) {
            instance = new ViewWatcher();
        }
        return instance;
    }

    final void addListener(Listener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        listener.onRootViews(getRootViews());
    }

    final synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // The window's views are added after onResume returns, so they are read on the next message.
        ThreadHelper.postToMainThread(new com.dralatec.traceback.SafeRunnable() {
            @Override
            public final void safeRun() {
                List<Listener> current;
                synchronized (ViewWatcher.this) {
                    current = new ArrayList<>(listeners);
                }
                List<View> roots = getRootViews();
                for (Listener listener : current) {
                    listener.onRootViews(roots);
                }
            }
        });
    }

    /**
     * The root views of all the app's windows (activities, dialogs, popups), or the current
     * activity's decor view where the window list cannot be read.
     */
    static List<View> getRootViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Object manager = getInstance.invoke(null);
            return new ArrayList<>((List<View>) views.get(manager));
        } catch (Throwable e) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity != null && activity.getWindow() != null) {
                return Collections.singletonList(activity.getWindow().getDecorView());
            }
            return Collections.emptyList();
        }
    }
}
