package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

/**
 * Re-posts received events through the local event manager.
 */
class DralatecTracebackImpl$3$4 implements EventReceiver {
    DralatecTracebackImpl$3$4(DralatecTracebackImpl$3 outer) {
        super();
        this.outer = outer;
    }

    private DralatecTracebackImpl$3 outer;

    @Override
    public void onEventReceived(JSONObject event) {
        // Every received event is posted unchanged under the same RECEIVED_EVENT name.
        LocalEventManager.post(DralatecTracebackImpl.getContext(this.outer.owner), StringTable.RECEIVED_EVENT, event);
    }
}
