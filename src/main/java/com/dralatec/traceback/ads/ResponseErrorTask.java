package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Main-thread task that forwards a record and error text from SendResponseHandler.onResult to the
 * batch's original status listener. In TracebackManager that listener clears the flushing flag.
 */
final class ResponseErrorTask extends SafeRunnable {

    private SendResponseHandler handler;
    private EventRecord record;
    private String message;

    ResponseErrorTask(SendResponseHandler handler, EventRecord record, String message) {
        this.handler = handler;
        this.record = record;
        this.message = message;
    }

    @Override
    public final void safeRun() {
        this.handler.generator.statusListener.onResult(record, message);
    }
}
