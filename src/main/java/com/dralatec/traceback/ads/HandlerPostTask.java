/*
 * Middle hop of a notify chain: it posts a ReadyNotifyTask wrapping itself onto the owner agent's
 * connector handler.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class HandlerPostTask extends SafeRunnable {
	final NotifyTask parent;

	@Override
	public final void safeRun() {
		AdsController.agentOf(parent.owner).getConnectorHandler().post(new ReadyNotifyTask(this));
	}

	HandlerPostTask(NotifyTask parent) {
		super();
		this.parent = parent;
	}
}
