/*
 * Handles the create of a tracked activity. It notifies the callback, initialises session state
 * and sets visibility, then sets the recreated and pending-resume flags according to whether a
 * saved bundle arrived.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$5 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	private Bundle savedState;
	ActivityLifecycleTracker$5(ActivityLifecycleTracker tracker, Activity activity, Bundle savedState) {
		this.tracker = tracker;
		this.activity = activity;
		this.savedState = savedState;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onActivityCreated(this.activity, this.savedState);
			ActivityLifecycleTracker.initSession(tracker);
			ActivityLifecycleTracker.setVisible(tracker, false);
			// A non-null bundle means a restore. The flag the save runnable stored under the
			// saved-state key is read back, and Bundle.getBoolean gives false if it is absent.
			// Visibility is turned on when isRecreating then reports true, and a pending resume is
			// recorded for the resume runnable.
			if (this.savedState != null) {
				ActivityLifecycleTracker.setRecreated(tracker, this.savedState.getBoolean(ActivityLifecycleTracker
						.getSavedStateKey()));
				if (ActivityLifecycleTracker.isRecreating(tracker)) {
					ActivityLifecycleTracker.setVisible(tracker, true);
				}

				ActivityLifecycleTracker.setPendingResume(tracker, true);
			} else {
				// A fresh create with no bundle clears the recreated flag and leaves pending
				// resume untouched.
				ActivityLifecycleTracker.setRecreated(tracker, false);
			}
		}

	}
}
