package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$7 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	ActivityLifecycleTracker$7(ActivityLifecycleTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	/**
	 * Runs when the entry is flushed: the session of the activity it last started ends.
	 */
	@Override
	public final void safeRun() {
		this.tracker.endSession(this.activity);
	}
}
