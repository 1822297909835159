package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Lets the app add its own data to each ad impression event.
 */
public interface DralatecAdsCustomData {

    JSONObject getImpressionCustomData(String appKey, Advertising.AdType adType, JSONObject adData);
}
