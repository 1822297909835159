package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The server's rule for one ad-network connector (one entry of SyncManager.getRules()):
 * {"disabled": true, ...} turns the connector off for the app versions that the rest of the entry, a RuleMatcher,
 * matches.
 */
public final class AdConfig {

    private final boolean disabled;
    private final RuleMatcher versions;

    public AdConfig(JSONObject json) {
        disabled = json.optBoolean("disabled");
        versions = new RuleMatcher(json);
    }

    /** True when the rule turns the connector off for this app version. */
    public boolean isReady(String appVersion) {
        return disabled && versions.matches(appVersion);
    }
}
