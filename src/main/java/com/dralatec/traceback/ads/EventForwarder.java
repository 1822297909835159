/*
 * Wraps a LocalEvent. When onEvent fires, it first copies this forwarder's broadcast receiver onto
 * the wrapped event, then posts an EventPost to the agent's connector handler, and that post calls
 * the wrapped event.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEvent;

import org.json.JSONObject;

// Hands the event to the wrapped event on the connector handler.
final class EventForwarder extends LocalEvent {
	final LocalEvent event;
	private AbstractAdHandler owner;

	EventForwarder(AbstractAdHandler owner, LocalEvent event) {
		super();

		this.owner = owner;
		this.event = event;
	}

	@Override
	public final void onEvent(JSONObject obj, Object... params) {
		// The receiver is set before posting, so the wrapped event already has it when EventPost
		// runs.
		this.event.setBroadcastReceiver(this.getBroadcastReceiver());

		this.owner.getAgent().getConnectorHandler().post(new EventPost(this, obj, params));
	}

}
