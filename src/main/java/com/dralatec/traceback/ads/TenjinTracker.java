package com.dralatec.traceback.ads;

import android.content.Context;

import com.tenjin.android.GetAttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import java.util.Map;

// Tenjin attribution tracker: asks the app's Tenjin instance for its attribution info and reports it once, on the
// main thread as the other trackers do.
final class TenjinTracker implements Reporter2 {
    @Override
    public final void start(Context context, final ReportCallback callback) {
        TenjinSDK.getInstance(context, null).getAttributionInfo(new GetAttributionInfoCallback() {
            @Override
            public void onSuccess(final Map<String, String> attributionInfo) {
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReport("tenjin", attributionInfo, null);
                    }
                });
            }
        });
    }
}
