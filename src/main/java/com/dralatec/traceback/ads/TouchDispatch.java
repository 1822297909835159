/*
 * Runs on the connector thread and hands the view and the copied motion event to the original
 * touch listener stored in the TouchListenerReplacer reached through the relay.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchDispatch extends SafeRunnable {
	private TouchRelay relay;
	private View view;
	private MotionEvent event;

	TouchDispatch(TouchRelay relay, View view, MotionEvent event) {
		super();

		this.relay = relay;
		this.view = view;
		this.event = event;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onTouch(this.view, this.event);
	}

}
