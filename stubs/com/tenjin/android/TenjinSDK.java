// Stand-in for the Tenjin SDK class com.tenjin.android.TenjinSDK, written from this project's callers:
// AttributionManager2 checks that the class is present, TenjinTracker asks the instance for the attribution info.
// The host (here a test) sets the state it hands out.
package com.tenjin.android;

import android.content.Context;

import java.util.Map;

public class TenjinSDK {
    private static final TenjinSDK INSTANCE = new TenjinSDK();
    public static Map<String, String> attributionInfo;

    public static TenjinSDK getInstance(Context context, String apiKey) {
        return INSTANCE;
    }

    public void getAttributionInfo(GetAttributionInfoCallback callback) {
        if (attributionInfo != null) {
            callback.onSuccess(attributionInfo);
        }
    }
}
