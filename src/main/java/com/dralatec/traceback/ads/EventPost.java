/*
 * Queued by EventForwarder on the connector handler; when it runs, it calls the wrapped event's
 * onEvent with the JSON object and the parameter array captured at post time.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventPost extends SafeRunnable {
	private EventForwarder forwarder;
	private JSONObject object;
	private Object[] os;

	EventPost(EventForwarder forwarder, JSONObject object, Object[] os) {
		super();

		this.forwarder = forwarder;
		this.object = object;
		this.os = os;
	}

	@Override
	public final void safeRun() {
		this.forwarder.event.onEvent(this.object, this.os);
	}

}
