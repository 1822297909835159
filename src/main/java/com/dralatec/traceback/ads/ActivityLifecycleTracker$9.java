/*
 * Handles save-instance-state for a tracked activity. It notifies the callback, writes the current
 * recreating flag into the outgoing bundle under the shared saved-state key, and then sets the
 * saving-state flag.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import com.dralatec.traceback.SafeRunnable;

final class ActivityLifecycleTracker$9 extends SafeRunnable {
	private ActivityLifecycleTracker tracker;
	private Activity activity;
	private Bundle outState;
	ActivityLifecycleTracker$9(ActivityLifecycleTracker tracker, Activity activity, Bundle outState) {
		this.tracker = tracker;
		this.activity = activity;
		this.outState = outState;
	}

	@Override
	public final void safeRun() {
		if (ActivityLifecycleTracker.isTracked(tracker, this.activity)) {
			ActivityLifecycleTracker.getCallback(tracker).onActivitySaveInstanceState(this.activity, this.outState);
			// The create runnable reads this value back on restore. A null bundle skips the write,
			// but the saving flag is still set.
			if (this.outState != null) {
				this.outState.putBoolean(ActivityLifecycleTracker.getSavedStateKey(), ActivityLifecycleTracker
						.isRecreating(tracker));
			}

			// The resume runnable clears this flag again.
			ActivityLifecycleTracker.setSavingState(tracker, true);
		}

	}
}
