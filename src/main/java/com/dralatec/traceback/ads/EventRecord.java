package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A data-type representation of an event object.
 */
public final class EventRecord {
    /**
     * The status of an {@link EventRecord}.
     */
    public static final class Status {

        private int code;
        private String message;

        /**
         * Builds an Status object.
         * @param code The status code.
         * @param message The status message.
         */
        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Gets the status code.
         */
        public final int getCode() {
            return code;
        }

        /**
         * Gets the status message.
         */
        public final String getMessage() {
            return message;
        }
    }

    private String payload;
    private Status status;
    private long timestamp;

    /**
     * Builds an EventRecord object with the given payload and details.
     * @param payload The given event payload.
     * @param statusCode The status code of the event.
     * @param statusMessage The status message of the event.
     * @param timestamp The timestamp of the event.
     */
    public EventRecord(String payload, int statusCode, String statusMessage, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        status = new Status(statusCode, statusMessage);
    }

    public EventRecord() {
    }

    /**
     * Gets the event payload as string.
     * @return The payload of the event.
     */
    public final String getPayload() {
        return payload;
    }

    /**
     * Gets the event payload as JSON object.
     * @return The payload of the event as JSON.
     * @throws JSONException Thrown when the JSON object of the payload string is invalid.
     */
    public final JSONObject getPayloadJson() throws JSONException {
        return !TextUtils.isEmpty(payload) ? new JSONObject(payload) : new JSONObject();
    }

    /**
     * Gets the status of the event.
     * @return The status of the event.
     */
    public final Status getStatus() {
        return status;
    }

    /**
     * Gets the timestamp of the event.
     * @return The event timestamp.
     */
    public final long getTimestamp() {
        return timestamp;
    }
}
