/*
 * Forwards the destroyed event for a tracked activity to the tracker's callback. It then ends that
 * activity's session, but only if tracking is enabled, the recreating flag is set and the activity
 * is finishing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$10 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	ActivityLifecycleTracker$10(ActivityLifecycleTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onActivityDestroyed(this.activity);
			// All three checks must pass. A destroy that is not finishing, such as one during a
			// configuration change, leaves the session open.
			if (ActivityLifecycleTracker.isTrackingEnabled(tracker) && ActivityLifecycleTracker.isRecreating(tracker) &&
					this.activity.isFinishing()) {
				this.tracker.endSession(this.activity);
			}
		}

	}
}
