package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Main-thread task that tells one ForbiddenListener the server answered 403. SendResponseHandler
 * posts one such task per registered listener.
 */
final class ForbiddenTask extends SafeRunnable {

    private SendResponseHandler handler;
    private ForbiddenListener listener;

    ForbiddenTask(SendResponseHandler handler, ForbiddenListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        listener.onForbidden();
    }
}
