/*
 * Forwards the stopped event for a tracked activity to the callback. It ends the session when
 * tracking is enabled, isAnyStarted reports no started activity, and this activity is finishing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$6 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	ActivityLifecycleTracker$6(ActivityLifecycleTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onActivityStopped(this.activity);
			if (ActivityLifecycleTracker.isTrackingEnabled(tracker) && !ActivityLifecycleTracker.isAnyStarted(tracker)
					&&
					this.activity.isFinishing()) {
				this.tracker.endSession(this.activity);
			}
		}

	}
}
