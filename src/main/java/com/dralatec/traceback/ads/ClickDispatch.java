/*
 * Runs on the connector thread and calls the original click listener, reached through the relay's
 * replacer, with the view that was clicked.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickDispatch extends SafeRunnable {
	private ClickRelay relay;
	private View view;

	ClickDispatch(ClickRelay relay, View view) {
		super();

		this.relay = relay;
		this.view = view;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onClick(this.view);
	}

}
