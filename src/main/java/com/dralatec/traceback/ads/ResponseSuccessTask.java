package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;

/**
 * Main-thread task run after a 2xx response. It calls onEncode on the batch's original status
 * listener, which in TracebackManager clears the flushing flag and schedules the next flush.
 */
final class ResponseSuccessTask extends SafeRunnable {

    private SendResponseHandler handler;
    private EventRecord record;

    ResponseSuccessTask(SendResponseHandler handler, EventRecord record) {
        this.handler = handler;
        this.record = record;
    }

    @Override
    public final void safeRun() throws UnsupportedEncodingException {
        this.handler.generator.statusListener.onEncode(record);
    }
}
