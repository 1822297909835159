/*
 * Forwards the sent-to-background event to the tracker's callback when safeRun runs, but only for
 * an activity that isTracked accepts; for any other activity it does nothing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$3 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	ActivityLifecycleTracker$3(ActivityLifecycleTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onAppSentToBackground(this.activity);
		}

	}
}
