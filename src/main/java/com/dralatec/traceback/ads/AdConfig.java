package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server's rule for one ad-network connector (one entry of SyncManager.getRules()):
 * {"disabled": true, "versions": ["1.2", ...]} turns the connector off for the listed app
 * versions, or for every version when the list is empty.
 */
public final class AdConfig {

    private final boolean disabled;
    private final List<String> versions = new ArrayList<>();

    public AdConfig(JSONObject json) {
        disabled = json.optBoolean("disabled");
        JSONArray list = json.optJSONArray("versions");
        for (int i = 0; list != null && i < list.length(); i++) {
            versions.add(list.optString(i));
        }
    }

    /** True when the rule turns the connector off for this app version. */
    public boolean isReady(String appVersion) {
        return disabled && (versions.isEmpty() || versions.contains(appVersion));
    }
}
