/*
 * A task that calls shutdown on the Tracer it was built with whenever its safeRun is invoked.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ShutdownTask extends SafeRunnable {
	private AdsController owner;
	private Tracer service;

	ShutdownTask(AdsController owner, Tracer service) {
		super();
		this.owner = owner;
		this.service = service;
	}

	@Override
	public final void safeRun() {
		service.shutdown();
	}
}
