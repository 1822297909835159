/*
 * Receives the JSON built for a batch, merges server time into it and enqueues it on the
 * connection monitor. The key comes from the server name in test mode and from the endpoint
 * otherwise. The response goes to a SendResponseHandler, which reads the list, array and status
 * listener kept here.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedHandler implements EventDispatcher.EventListener {

    /**
     * The TraceEntry objects of this batch, which SendResponseHandler deletes from the store after
     * a 2xx response.
     */
    final List list;
    final JSONArray array;
    final StatusListener statusListener;
    final TracebackManager owner;

    EventGeneratedHandler(TracebackManager owner,
                          JSONArray array, List list, StatusListener statusListener) {
        this.owner = owner;
        this.array = array;
        this.list = list;
        this.statusListener = statusListener;
    }

    @Override
    public void onEventGenerated(JSONObject object) {
        owner.eventFilter.mergeServerTime(object);
        owner.connectionMonitor.enqueueEvent(
                owner.eventBuilder.buildKey(SyncManager.getInstance().isTestMode() ?
                        owner.getSessionConfig().getServerName() : owner.getSessionConfig().getEndpoint()),
                object,
                new SendResponseHandler(this));
    }
}
