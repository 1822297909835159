/*
 * Runnable posted when an activity pauses; when it runs, it marks the owning watcher as
 * backgrounded and passes the paused activity to the watcher's listener, if one is set.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class BackgroundCheck
        extends SafeRunnable {
    private LifecycleWatcher owner;
    private Activity activity;

    BackgroundCheck(LifecycleWatcher owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void safeRun() {
        this.owner.backgrounded = true;
        if (this.owner.listener != null) this.owner.listener.onAppBackgrounded(this.activity);
    }
}
