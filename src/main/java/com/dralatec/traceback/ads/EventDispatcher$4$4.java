/*
 * Holds one built event object and, when run, hands it to the listener of the EventDispatcher$4
 * that created it through onEventGenerated.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventDispatcher$4$4 extends SafeRunnable {
    private JSONObject event;
    private EventDispatcher$4 owner;

    EventDispatcher$4$4(EventDispatcher$4 owner, JSONObject object) {
        super();
        this.owner = owner;
        this.event = object;
    }

    @Override
    public final void safeRun() {
        owner.listener.onEventGenerated(event);
    }
}
