package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Sees every ad event before it is sent; the fields it returns are merged into the event.
 */
public interface AdEventHandler {

    JSONObject onEvent(String eventName, JSONObject body);
}
