// Stand-in for the Tenjin SDK interface com.tenjin.android.GetAttributionInfoCallback, written from this project's
// callers (TenjinTracker implements it).
package com.tenjin.android;

import java.util.Map;

public interface GetAttributionInfoCallback {
    void onSuccess(Map<String, String> attributionInfo);
}
