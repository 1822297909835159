/*
 * Keeps one entry's watched window roots and reported views in weak maps, so views that are
 * dropped can still be collected. Root lists from the watcher, update, setListener and
 * onLayoutChanged all run the same scan, and each view it finds goes to the callback. flush
 * unhooks the watcher and the layout listeners and forgets every root and view.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * A view report entry of {@link TrackerRegistry}: looks through the app's windows (from
 * {@link ViewWatcher}, and again when a window's layout changes) for views that pass the entry's
 * predicate (with no predicate: the windows' root views), and reports each view found once to the
 * entry's listener, through its callback, as {@code onCreated(payload, view, activity)}.
 */
final class ScrollEvent {
    private JSONObject payload;
    private ViewPredicate predicate;
    private ViewEventListener listener;
    /**
     * These are the views already handed to the callback; a later scan skips them.
     */
    private final Map<View, Boolean> reported = new WeakHashMap<>();
    /**
     * These are the roots that already carry layoutListener, so a root scanned many times gets the
     * listener only once.
     */
    private final Map<View, Boolean> roots = new WeakHashMap<>();
    private final View.OnLayoutChangeListener layoutListener = new ScrollEvent$1(this);
    private final KeevaStore.JsonCallback callback = new ScrollEvent$2(this);
    private final ScrollEvent$5 watcher = new ScrollEvent$5(this);

    ScrollEvent(JSONObject payload, ViewPredicate predicate) {
        this.payload = payload;
        this.predicate = predicate;
        ViewWatcher.getInstance().addListener(watcher);
    }

    final void update(JSONObject payload, ViewPredicate predicate) {
        this.payload = payload;
        this.predicate = predicate;
        // Views reported before stay marked, so after a new predicate only views not yet reported
        // can be reported.
        handleViews(this, ViewWatcher.getRootViews());
    }

    final void setListener(ViewEventListener listener) {
        this.listener = listener;
        // handleViews does nothing while the listener is null, so no view is marked reported
        // without a listener to hear of it.
        handleViews(this, ViewWatcher.getRootViews());
    }

    final void flush() {
        ViewWatcher.getInstance().removeListener(watcher);
        for (View root : new ArrayList<>(roots.keySet())) {
            root.removeOnLayoutChangeListener(layoutListener);
        }
        roots.clear();
        reported.clear();
        listener = null;
    }

    final void onLayoutChanged(View root) {
        // A layout change rescans only the root that changed, not every window.
        List<View> changed = new ArrayList<>();
        changed.add(root);
        handleViews(this, changed);
    }

    static void handleViews(ScrollEvent entry, List rootViews) {
        if (entry.listener == null) {
            return;
        }
        for (Object root : rootViews) {
            View rootView = (View) root;
            if (!entry.roots.containsKey(rootView)) {
                entry.roots.put(rootView, true);
                rootView.addOnLayoutChangeListener(entry.layoutListener);
            }
            // an activity's decor view has a context of its own: its content view's context is the activity
            Object activity = ViewFinder.find(rootView.findViewById(android.R.id.content));
            // When the content view gives no activity, the root view itself is tried; the result
            // may still be null and is passed on as it is.
            entry.findViews(rootView, activity != null ? activity : ViewFinder.find(rootView));
        }
    }

    private void findViews(View view, Object activity) {
        // With no predicate only the root itself qualifies and the walk stops there. With a
        // predicate the walk goes through every child, even below a matching view, so a matching
        // group and its matching child are both reported.
        if (!reported.containsKey(view) && (predicate == null || predicate.test(view))) {
            reported.put(view, true);
            callback.onCreated(payload, view, activity);
        }
        if (predicate != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findViews(group.getChildAt(i), activity);
            }
        }
    }

    /**
     * This and the forwarders below drop their event while no listener is set, for example after
     * flush.
     */
    final void onCreated(JSONObject payload, View view, Activity activity) {
        if (listener != null) {
            listener.onCreated(payload, view, activity);
        }
    }

    final void onUpdated(JSONObject payload, View view, Activity activity) {
        if (listener != null) {
            listener.onUpdated(payload, view, activity);
        }
    }

    final void onUpdatedWithExtra(JSONObject payload, View view, Object extra, Activity activity) {
        if (listener != null) {
            listener.onUpdatedWithExtra(payload, view, extra, activity);
        }
    }

    final void onDeleted(JSONObject payload, View view, Activity activity) {
        if (listener != null) {
            listener.onDeleted(payload, view, activity);
        }
    }

    final void onRead(JSONObject payload, View view, Activity activity) {
        if (listener != null) {
            listener.onRead(payload, view, activity);
        }
    }

    final void onReadWithExtra(JSONObject payload, View view, Object extra, Activity activity) {
        if (listener != null) {
            listener.onReadWithExtra(payload, view, extra, activity);
        }
    }

    final void onFailed(JSONObject payload, View view, Activity activity) {
        if (listener != null) {
            listener.onFailed(payload, view, activity);
        }
    }

    final void onFailedWithExtra(JSONObject payload, View view, Object extra, Activity activity) {
        if (listener != null) {
            listener.onFailedWithExtra(payload, view, extra, activity);
        }
    }
}
