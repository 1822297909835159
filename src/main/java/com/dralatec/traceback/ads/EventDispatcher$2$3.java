/*
 * Holds one collected batch object and, when run, hands it to the listener of the
 * EventDispatcher$2 that created it through onEventGenerated.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventDispatcher$2$3 extends SafeRunnable {
    private JSONObject event;
    private EventDispatcher$2 owner;

    EventDispatcher$2$3(EventDispatcher$2 owner, JSONObject object) {
        super();
        this.owner = owner;
        this.event = object;
    }

    @Override
    public final void safeRun() {
        owner.listener.onEventGenerated(event);
    }
}
