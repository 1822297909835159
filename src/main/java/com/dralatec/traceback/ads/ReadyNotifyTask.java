/*
 * Final hop of the notify chain: it reaches the original NotifyTask through outer.parent and posts
 * that task to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ReadyNotifyTask extends SafeRunnable {
	private HandlerPostTask outer;

	@Override
	public final void safeRun() {
		ThreadHelper.postToMainThread(outer.parent.task);
	}

	ReadyNotifyTask(HandlerPostTask outer) {
		super();
		this.outer = outer;
	}
}
