package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Where a bridge function reports the ad SDK's callbacks: each call hands the event name and its arguments back to the
 * hub that runs the scripts.
 */
public interface CallContext {
    void onEvent(String event, List<Object> args);
}
