package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

/**
 * The second sending of an {@link ActivityLifecycleReporter} event, on the connector thread and
 * with the flag off.
 */
final class PendingAdRunnable extends SafeRunnable {
	private ActivityLifecycleReporter reporter;
	private String eventName;
	private List eventArgs;

	PendingAdRunnable(ActivityLifecycleReporter reporter, String eventName, List eventArgs) {
		this.reporter = reporter;
		this.eventName = eventName;
		this.eventArgs = eventArgs;
	}

	@Override
	public final void safeRun() {
		this.reporter.sendEvent(this.eventName, false, this.eventArgs);
	}
}
