package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored event on its way to the server. Entries sort in the order in which they were queued.
 */
final class TraceEntry implements Comparable<TraceEntry> {

    // the fields this class keeps in the event
    static final String VALUE_KEY = "value";
    static final String PORT_KEY = "port";
    static final String QUEUED_KEY = "queued";

    private static long lastQueued;

    private final StoredItem record;

    TraceEntry(StoredItem record) {
        this.record = record;
        if (!getJson().has(QUEUED_KEY)) {
            put(QUEUED_KEY, nextQueued());
        }
    }

    // the current time in ms, made unique so that events of the same ms keep their order
    private static synchronized long nextQueued() {
        lastQueued = Math.max(System.currentTimeMillis(), lastQueued + 1);
        return lastQueued;
    }

    StoredItem getRecord() {
        return record;
    }

    JSONObject getJson() {
        return record.getData();
    }

    String getValue() {
        return getJson().optString(VALUE_KEY);
    }

    void setValue(String value) {
        put(VALUE_KEY, value);
    }

    void setValue(int port) {
        put(PORT_KEY, port);
    }

    String getTag() {
        return getJson().optString(StringTable.encodedString21);
    }

    private void put(String key, Object value) {
        try {
            getJson().put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int compareTo(TraceEntry other) {
        return Long.compare(getJson().optLong(QUEUED_KEY), other.getJson().optLong(QUEUED_KEY));
    }
}
