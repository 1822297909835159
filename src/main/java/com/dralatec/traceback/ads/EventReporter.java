package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    private TracebackManager sink;
    private Set<AdEventHandler> listeners = new HashSet<>();
    private Set<String> sentKeys = new HashSet<>();

    public EventReporter(TracebackManager sink) {
        this.sink = sink;
        ErrorLogger.setLogger(this); // the SDK's error reports go out as this reporter's events
    }

    final void publish(String eventName, JSONObject body) {
        notifyListeners(eventName, body);
        // move these fields out of the body into a separate object
        JSONObject pathFields = new JSONObject();
        try {
            pathFields.put(EventKeys.MONET, body.remove(EventKeys.MONET));
            pathFields.put(EventKeys.CLICK_IDS, body.remove(EventKeys.CLICK_IDS));
            pathFields.put(EventKeys.SCID, body.remove(EventKeys.SCID));
        } catch (JSONException e) {
            // dispatch whatever was collected so far
            sink.dispatchEvent(eventName, body, pathFields);
            return;
        }
        cursorB = (cursorA + 53) % 128;
        sink.dispatchEvent(eventName, body, pathFields);
    }

    private void notifyListeners(String eventName, JSONObject body) {
        Set<AdEventHandler> snapshot = new HashSet<>(listeners);
        cursorA = (cursorB + 57) % 128;
        for (AdEventHandler listener : snapshot) {
            cursorB = (cursorA + 45) % 128;
            JSONObject result = listener.onEvent(eventName, body);
            if (result != null) {
                cursorA = (cursorB + 23) % 128;
                JsonUtils.mergeJson(body, result);
            }
        }
    }

    public final void sendEvent(String api, String type, String eventName, String dataKey) throws UnsupportedEncodingException {
        int next = cursorA + 45;
        cursorB = next % 128;
        if (next % 2 != 0) { sendEventWithPayload(api, type, eventName, dataKey, null, true); } else { sendEventWithPayload(api, type, eventName, dataKey, null, false); }
    }

    public final void sendEventWithPayload(String api, String type, String eventName, String dataKey, JSONObject content, boolean force) throws UnsupportedEncodingException {
        synchronized (sentKeys) {
            String key = eventName + decodeString(false, new int[]{}, "").intern() + type;
            if (sentKeys.contains(key) && !force && !SyncManager.getInstance().isLoggingEnabled()) {
                return;
            }
            sentKeys.add(key);
        }

        double factor = SyncManager.getInstance().isTestMode() ? 100 : SyncManager.getInstance().getBackoffFactor();
        if (Math.random() * 100 < factor) {
            JSONObject event = TracebackManager.buildEventJson(api, type, eventName, dataKey, content);
            notifyListeners(decodeString(true, new int[]{}, "").intern(), event);
            sink.sendEvent(decodeString(true, new int[]{}, "").intern(), event);
        } else {
            LogUtils.LogDebug(decodeString(false, new int[]{}, "").intern(), decodeString(false, new int[]{}, "").intern());
        }
    }

    public final void addListener(AdEventHandler listener) {
        int next = cursorA + 113;
        cursorB = next % 128;
        listeners.add(listener);
        if (next % 2 != 0) {
            // deliberate NullPointerException on an odd counter
            ((EventReporter) null).superHashCode();
        }
        next = cursorA + 115;
        cursorB = next % 128;
        if (next % 2 != 0) {
            // deliberate ArithmeticException on an odd counter
            int trap = 81 / 0;
        }
    }

    private static char[] charTable = new char[]{};
    // rolling counters; their parity selects between branches
    private static int cursorA = 1;
    private static int cursorB = 0;

    // decodes a string stored in charTable
    private static String decodeString(boolean reverse, int[] params, String mask) throws UnsupportedEncodingException {
        int next = cursorB + 97;
        cursorA = next % 128;
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        params = java.util.Arrays.copyOf(params, 4); // a missing table reads as zeros
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chunk = new char[length];
        System.arraycopy(charTable, offset, chunk, 0, length);
        char[] ret;
        if (maskBytes != null) {
            next = cursorA + 43;
            cursorB = next % 128;
            int p;
            char previous;
            ret = new char[length];
            if (next % 2 == 0) {
                p = 0;
                previous = '\0';
            } else {
                p = 1;
                previous = '\u0001';
            }
            for (; p < length; p++) {
                if (maskBytes[p] == 1) {
                    next = cursorB + 85;
                    cursorA = next % 128;
                    ret[p] = (char) ((chunk[p] << 1) + 1 - previous);
                    next = cursorA + 97;
                    cursorB = next % 128;
                } else {
                    ret[p] = (char) ((chunk[p] << 1) - previous);
                }
                previous = ret[p];
            }
        } else ret = chunk;
        if (rotation > 0) {
            char[] tmp = new char[length];
            System.arraycopy(ret, 0, tmp, 0, length);
            System.arraycopy(tmp, 0, ret, length - rotation, rotation);
            System.arraycopy(tmp, rotation, ret, 0, length - rotation);
        }
        char[] result;
        if (reverse) {
            next = cursorB + 109;
            cursorA = next % 128;
            result = new char[length];
            int a = next % 2 == 0 ? 1 : 0;
            while (a < length) {
                next = cursorA + 93;
                cursorB = next % 128;
                if (next % 2 == 0) {
                    result[a] = ret[length - a - 1];
                    a++;
                } else {
                    result[a] = ret[length >> a >>> 1];
                    a += 35;
                }
            }
        } else {
            result = ret;
        }
        if (shift > 0) {
            for (int k = 0; k < length; k++) {
                next = cursorA + 77;
                cursorB = next % 128;
                result[k] -= shift;
            }
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
