/*
 * Registers itself with the ActivityTracker singleton when it is built, and unregisters only in
 * flush. Each lifecycle callback wraps its arguments in a numbered runnable and hands it to
 * ThreadHelper.runOnMainThread. The started and stopped callbacks first update a weak set of
 * started activities on the calling thread. Session state is the sessionRunning flag plus a weak
 * reference to the session's activity, and startSession and endSession change both and call the
 * bridge. The package-level static accessors expose the other private flags to the rest of the
 * package.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * A page entry of {@link TrackerRegistry}: follows the activities through {@link ActivityTracker},
 * passes their lifecycle events to the entry's listener, and reports a page session to its bridge:
 * {@code onCreated} when an activity is resumed with no session running, {@code onDeleted} when
 * the activity finishes. A "session running" flag is kept in the saved state, so a recreated
 * activity restores it.
 */
final class ActivityLifecycleTracker extends AppStateListener {
    private static final String SAVED_STATE_KEY = "com.dralatec.traceback.page.session";

    private JSONObject payload;
    private WebViewBridge bridge;
    private AppStateListener listener;
    /**
     * Weak keys let a collected activity drop out without an explicit remove. Because it is a set,
     * starting the same activity twice still counts it once.
     */
    private final Set<Activity> startedActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    /**
     * Weak, so the session's activity can still be collected; get() may then return null.
     */
    private WeakReference<Activity> sessionActivity;
    private boolean sessionRunning;
    private boolean pendingResume;
    private boolean savingState;
    private boolean visible;

    ActivityLifecycleTracker(JSONObject payload) {
        this.payload = payload;
        ActivityTracker.getInstance().addListener(this);
    }

    final void update(JSONObject payload) {
        this.payload = payload;
    }

    final void setBridge(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    final void setListener(AppStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Added here rather than inside the runnable, so isAnyStarted counts this activity
        // whenever ThreadHelper runs the runnable.
        startedActivities.add(activity);
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$1(this, activity));
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$2(this, activity));
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$3(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$4(this, activity));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedState) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$5(this, activity, savedState));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Removed on the calling thread for the same reason the started callback adds on it.
        startedActivities.remove(activity);
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$6(this, activity));
    }

    /**
     * Stops following the activities; a running session ends.
     */
    final void flush() {
        // The activity is read at flush time and may be null when no session ran or the activity
        // was collected. In that case endSession only clears the state and does not call
        // onDeleted.
        ActivityTracker.getInstance().removeListener(this);
        Activity activity = sessionActivity != null ? sessionActivity.get() : null;
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$7(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$8(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$9(this, activity, outState));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ThreadHelper.runOnMainThread(new ActivityLifecycleTracker$10(this, activity));
    }

    final void startSession(Activity activity, boolean changingConfig) {
        // Example: a configuration change while a session runs gives continued = true, so only the
        // weak reference moves to the new activity and onCreated is skipped. With no session
        // running, or with changingConfig false, onCreated is reported again.
        boolean continued = sessionRunning && changingConfig;
        sessionRunning = true;
        sessionActivity = new WeakReference<>(activity);
        // With no bridge the session is still marked running, so a later endSession clears it
        // without any report.
        if (!continued && bridge != null) {
            bridge.onCreated(payload, findWebView(activity.getWindow().getDecorView()), activity);
        }
    }

    final void endSession(Activity activity) {
        // A second call returns here, so each session gets at most one onDeleted.
        if (!sessionRunning) {
            return;
        }
        sessionRunning = false;
        sessionActivity = null;
        if (bridge != null && activity != null) {
            bridge.onDeleted(payload, findWebView(activity.getWindow().getDecorView()), activity);
        }
    }

    private static WebView findWebView(View view) {
        List<WebView> found = new ArrayList<>();
        PageWebViewTracker.collectWebViews(view, found);
        // Takes the first WebView in the order collectWebViews fills the list. Returns null when
        // the window holds none, and the bridge then receives that null.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * An activity is followed while the entry has a listener, i.e. until it is flushed.
     */
    static boolean isTracked(ActivityLifecycleTracker tracker, Activity activity) {
        // Checks only that a listener is set and the activity is non-null; the session flag plays
        // no part.
        return tracker.listener != null && activity != null;
    }

    static AppStateListener getCallback(ActivityLifecycleTracker tracker) {
        return tracker.listener;
    }

    static boolean isTrackingEnabled(ActivityLifecycleTracker tracker) {
        return tracker.bridge != null;
    }

    static boolean isRecreating(ActivityLifecycleTracker tracker) {
        // Returns sessionRunning directly.
        return tracker.sessionRunning;
    }

    static void setRecreated(ActivityLifecycleTracker tracker, boolean sessionRunning) {
        // Writes sessionRunning without going through startSession or endSession, so no bridge
        // call is made.
        tracker.sessionRunning = sessionRunning;
    }

    static boolean hasPendingResume(ActivityLifecycleTracker tracker) {
        return tracker.pendingResume;
    }

    static void setPendingResume(ActivityLifecycleTracker tracker, boolean pendingResume) {
        tracker.pendingResume = pendingResume;
    }

    static void setSavingState(ActivityLifecycleTracker tracker, boolean savingState) {
        tracker.savingState = savingState;
    }

    static void setVisible(ActivityLifecycleTracker tracker, boolean visible) {
        tracker.visible = visible;
    }

    static boolean isAnyStarted(ActivityLifecycleTracker tracker) {
        // True while at least one started activity has not stopped and is still reachable.
        return !tracker.startedActivities.isEmpty();
    }

    /**
     * A newly created activity starts with no pending resume and no saved state in progress.
     */
    static void initSession(ActivityLifecycleTracker tracker) {
        tracker.pendingResume = false;
        tracker.savingState = false;
    }

    static String getSavedStateKey() {
        return SAVED_STATE_KEY;
    }

    static boolean isChangingConfig(Activity activity) {
        return activity.isChangingConfigurations();
    }
}
