package com.dralatec.traceback.ads;

/**
 * Keys of event fields that TracebackManager reads when it sends a batch.
 */
final class EventFields {
    static final String SOURCE_KEY = "source";

    private EventFields() {
    }
}
