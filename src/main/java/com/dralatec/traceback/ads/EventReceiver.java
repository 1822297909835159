package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Receives each event once it is stored (TracebackManager.addEventListener).
 */
public interface EventReceiver {
    void onEventReceived(JSONObject event);
}
