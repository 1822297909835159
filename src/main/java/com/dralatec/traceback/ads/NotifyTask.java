/*
 * Starts a notify chain: the main thread runs HandlerPostTask, then the connector handler runs
 * ReadyNotifyTask, and finally task runs on the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class NotifyTask extends SafeRunnable {
	final AdsController owner;
	final Runnable task;

	NotifyTask(AdsController owner, Runnable task) {
		super();
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void safeRun() {
		ThreadHelper.postToMainThread(new HandlerPostTask(this));
	}
}
