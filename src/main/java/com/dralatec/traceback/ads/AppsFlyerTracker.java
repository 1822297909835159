package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONObject;

// AppsFlyer attribution: reports the conversion data that the app hands to AttributionManager2.handleAppsFlyerData.
final class AppsFlyerTracker implements Reporter2 {
    private static ReportCallback callback;

    @Override
    public final void start(Context context, ReportCallback callback) {
        AppsFlyerTracker.callback = callback;
    }

    static void handleData(Context context, JSONObject data) {
        if (callback != null && data != null) {
            callback.onReport("appsflyer", JsonUtils.toStringMap(data), null);
        }
    }
}
