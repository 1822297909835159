package com.dralatec.traceback.ads;

/**
 * Keys of event fields that TracebackManager reads when it sends a batch.
 */
final class EventFields {
    // the event's source id (the launch count), as EventDispatcher.collect writes it
    static final String SOURCE_KEY = EventDispatcher.decodeString17(3, '\0', 38).intern();

    private EventFields() {
    }
}
