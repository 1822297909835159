// Stand-in for the Singular SDK interface net.singular.sdk.AttributionDataHandler, written from this project's
// callers (AttributionHandler implements it).
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {
    void handle(JSONObject attributionData);
}
