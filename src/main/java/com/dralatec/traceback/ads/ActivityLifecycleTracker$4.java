/*
 * Handles the resume of a tracked activity. It notifies the callback, clears the saving-state flag
 * and marks the app visible, then decides whether a session starts.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$4 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	ActivityLifecycleTracker$4(ActivityLifecycleTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onActivityResumed(this.activity);
			ActivityLifecycleTracker.setSavingState(tracker, false);
			ActivityLifecycleTracker.setVisible(tracker, true);
			// A session starts unless the recreating flag is set with no pending resume. The
			// pending flag, set by the create runnable on a restore, lets the first resume
			// through. A finishing activity never starts one.
			if (!ActivityLifecycleTracker.isRecreating(tracker) || ActivityLifecycleTracker
					.hasPendingResume(tracker)) {
				if (!this.activity.isFinishing()) {
					this.tracker.startSession(this.activity, ActivityLifecycleTracker.isChangingConfig(this.activity));
				}
			}

			// Cleared after every tracked resume, so only the first resume after a restore gets
			// past the recreating check.
			ActivityLifecycleTracker.setPendingResume(tracker, false);
		}

	}
}
