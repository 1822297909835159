package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * A module's web-view script settings: a "type" names the script directly; without one, "name" and "value" are the
 * tokens the agent fetches it with.
 */
public final class EventParams {

    private final String type;
    private final String name;
    private final String value;

    public EventParams(JSONObject json) {
        type = json == null ? null : json.optString("type", null);
        name = json == null ? null : json.optString("name", null);
        value = json == null ? null : json.optString("value", null);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
