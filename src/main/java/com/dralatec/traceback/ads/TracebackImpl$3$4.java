package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

/**
 * Re-posts received events through the local event manager.
 */
class TracebackImpl$3$4 implements EventReceiver {
    TracebackImpl$3$4(TracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private TracebackImpl$3 outer;

    @Override
    public void onEventReceived(JSONObject event) {
        // Every received event is posted unchanged under the same RECEIVED_EVENT name.
        LocalEventManager.post(TracebackImpl.access$8100(this.outer.owner), ReferenceTable.RECEIVED_EVENT, event);
    }
}
