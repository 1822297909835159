package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * Runs on the main thread and passes one event object to each EventReceiver in a list copied
 * earlier under the owner's lock. Receivers are called in list order.
 */
final class EventListenerNotifier extends SafeRunnable {

    private List listeners;
    private TracebackManager owner;
    private JSONObject eventObject;

    EventListenerNotifier(TracebackManager owner, List listeners, JSONObject eventObject) {
        this.owner = owner;
        this.listeners = listeners;
        this.eventObject = eventObject;
    }

    @Override
    public final void safeRun() {
        // The raw list is cast without checking, so each element must be an EventReceiver or the
        // loop throws ClassCastException.
        for (EventReceiver event : (List<EventReceiver>) listeners) {
            event.onEventReceived(this.eventObject);
        }
    }
}
