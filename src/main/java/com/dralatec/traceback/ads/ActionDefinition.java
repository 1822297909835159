package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * One handler that a config section asks its hub to set up: its "type" (activity, window or view), the display
 * JSON the handler reports with (the object itself), and for views the "filter" function that picks the views.
 */
public final class ActionDefinition {

    static final String ACTIVITY = "activity";
    static final String WINDOW = "window";
    static final String VIEW = "view";

    private final JSONObject json;

    public ActionDefinition(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getType() {
        return json.optString("type", null);
    }

    public String getFilter() {
        return json.optString("filter", null);
    }
}
