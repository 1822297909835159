package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.BroadcastDispatcher;

import org.json.JSONObject;

/**
 * Posts an SDK event to the receivers registered for it in this process.
 */
public final class LocalEventManager {

    private LocalEventManager() {
    }

    public static void post(Context context, String event, JSONObject payload) {
        BroadcastDispatcher.sendBroadcast(context, event, payload);
    }
}
