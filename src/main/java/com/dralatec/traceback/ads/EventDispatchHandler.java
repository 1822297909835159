/*
 * Handles an event the dispatcher has generated. It merges server time into the event and removes
 * every key listed in the config's domains. It stores the event as a TraceEntry carrying the
 * config's port value, then posts to the main thread a notification to a snapshot of the event
 * listeners. Finally it posts a flush request.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;

import org.json.JSONObject;

class EventDispatchHandler implements EventDispatcher.EventListener {

    final TracebackManager owner;

    EventDispatchHandler(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onEventGenerated(JSONObject object) {
        owner.eventFilter.mergeServerTime(object);
        ScheduleRunnable scheduleTask = new ScheduleRunnable(this);
        // strip the configured keys before storing
        for (String domain : owner.getSessionConfig().getDomains()) {
            object.remove(domain);
        }

        TraceEntry entry = new TraceEntry(RecordStore.toRecord(object));
        entry.setValue(owner.getSessionConfig().getPort());
        // The same ScheduleRunnable is passed to storeEvent and later posted to the main thread.
        // Either path leads to an unforced scheduleFlush.
        owner.eventStore.storeEvent(entry.getRecord(), scheduleTask);

        JSONObject eventObject = entry.getJson();
        ArrayList<EventReceiver> listeners;
        // Copying the list under the owner's lock lets addEventListener run concurrently while the
        // notifier walks its own copy.
        synchronized (owner) {
            listeners = new ArrayList<>(owner.eventListeners);
        }
        ThreadHelper.runOnMainThread(new EventListenerNotifier(owner, listeners, eventObject));

        // schedule sending the data
        ThreadHelper.runOnMainThread(scheduleTask);
    }
}
