package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;
import com.kochava.base.Tracker;

import org.json.JSONObject;

// Kochava attribution tracker: reads Kochava's attribution (a JSON text, empty until Kochava has it) and reports it
// once; until then it asks again every 5 s, as AdjustAttributionReporter does.
final class KochavaTracker implements Reporter2 {
    private static final KochavaTracker INSTANCE = new KochavaTracker();

    static KochavaTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public final void start(Context context, final ReportCallback callback) {
        ThreadHelper.postToMainThread(new SafeRunnable() {
            @Override
            public void safeRun() throws Exception {
                String attribution = Tracker.getAttribution();
                if (TextUtils.isEmpty(attribution)) {
                    ThreadHelper.postToMainThreadDelayed(this, 5000L);
                } else {
                    callback.onReport("kochava", JsonUtils.toStringMap(new JSONObject(attribution)), null);
                }
            }
        });
    }
}
