/*
 * Gives every callback of LifecycleListener an empty body: the two app-level ones, sent to
 * background and returned to foreground, and the seven per-activity ones. A subclass overrides
 * only the events it reacts to, and each callback it leaves alone has no effect.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * A {@link LifecycleListener} with empty methods, so subclasses override only what they need.
 */
public abstract class AppStateListener implements LifecycleListener {
    @Override
    public void onAppSentToBackground(Activity activity) {
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
    }

    /**
     * The seven activity callbacks from here on match the signatures of
     * Application.ActivityLifecycleCallbacks, including the Bundle passed on create and on
     * save-state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
