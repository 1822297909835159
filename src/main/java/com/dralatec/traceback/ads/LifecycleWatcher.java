/*
 * Turns per-activity lifecycle callbacks into app-level background and foreground events. A pause
 * posts a BackgroundCheck on the main looper with a 500 ms delay. A create, start or resume within
 * that window removes every pending callback, so switching between activities does not report
 * backgrounding. Once the check has set backgrounded, the next resume clears it and reports
 * foregrounding. dispose drops pending checks and unregisters from ActivityTracker.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK-internal lifecycle watcher.
 */
public final class LifecycleWatcher {
    ActivityStateListener listener;
    /**
     * Written by BackgroundCheck and by onActivityResumed; both run on the main looper, so they
     * never overlap.
     */
    boolean backgrounded;

    private Handler handler;

    private LifecycleListener callbacks;

    public LifecycleWatcher(ActivityStateListener listener) {
        this.backgrounded = false;

        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());

        final LifecycleWatcher watcher = this;
        this.callbacks = new AppStateListener() {
            @Override
            public void onActivityStarted(Activity activity) {
                watcher.handler.removeCallbacksAndMessages(null);
            }

            public void onActivityResumed(Activity activity) {
                if (watcher.backgrounded) {
                    watcher.backgrounded = false;
                    if (watcher.listener != null) watcher.listener.onAppForegrounded(activity);
                }

                watcher.handler.removeCallbacksAndMessages(null);
            }

            public void onActivityPaused(Activity activity) {
                watcher.handler.postDelayed(new BackgroundCheck(watcher, activity), 500L);
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
                watcher.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().addListener(this.callbacks);
    }

    public void dispose() {
        // Clears any pending BackgroundCheck first, so no background event fires after disposal.
        this.handler.removeCallbacksAndMessages(null);
        if (this.callbacks != null) {
            ActivityTracker.getInstance().removeListener(this.callbacks);
            this.callbacks = null;
        }
    }
}
