/*
 * Delivers a sent event to the listener's onEncode. FetchTask posts it to the main thread once the
 * provider returns a non-null event.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SuccessCallbackRunnable extends SafeRunnable {
    private FetchTask owner;
    private StatusListener callback;
    private EventRecord event;

    SuccessCallbackRunnable(FetchTask owner, StatusListener callback, EventRecord event) {
        this.owner = owner;
        this.callback = callback;
        this.event = event;
    }

    @Override
    public final void safeRun() throws Exception {
        callback.onEncode(event);
    }
}
