package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shifts event timestamps by the clock offsets taken from the settings.
 */
final class ClockSync {

    private static char[] encodedChars = {};
    private static long seed = 7772187837421638842L;
    private static char[] listenerChars = {};
    private static long listenerSeed = -723040864182323795L;

    private long remoteTime;
    private long localTime;
    private ExpiringCache store;
    private int sourceId;
    private long remoteStamp;
    private long localStamp;
    private Boolean syncFlag = null;

    ClockSync(Context context, int id) {
        store = new ExpiringCache(context);
        sourceId = id;
        final ClockSync sync = this;
        SyncManager.getInstance().addRetryItem(
                new ConfigListener() {
                    @Override
                    public final void onReady() {
                        final TracebackSettings config = SyncManager.getInstance().
                                getSettingsStore();
                        long expire = config.getExpiry();
                        if (expire != 0) {
                            sync.syncFlag = true;
                        } else {
                            sync.syncFlag = false;
                            expire = config.getMaxAge();
                            ErrorLogger.logError(
                                    decodeListener(28, '\ub8b8', 0).intern(),
                                    decodeListener(33, '\0', 28).intern(), null, false);
                        }
                        sync.remoteStamp = config.getInterval();
                        sync.localStamp = config.getMaxAge();
                        sync.remoteTime = expire - sync.remoteStamp;
                        sync.localTime = expire - sync.localStamp;
                    }
                }
        );
    }

    final boolean mergeServerTime(JSONObject data) {
        // Skip events that were already adjusted, and wait until the settings are loaded
        if (data.has(decode(3, '\0', 58).intern())
                || data.has(decode(3, '\0', 64).intern())
                || syncFlag == null) {
            return false;
        }

        try {
            boolean forceLocal = false;
            long served;
            if ((data.optInt(decode(3, '\0', 53).intern(), 1) != sourceId)
                    && (Math.abs((localStamp - remoteStamp)
                    - (data.optLong(decode(3, '\u4063', 61).intern())
                    - data.optLong(decode(2, '\u7c7e', 56).intern())))
                    > 10L)) {
                served = localTime + data.optLong(decode(3, '\u4063', 61).intern());
                data.put(decode(3, '\0', 64).intern(), localTime);
                forceLocal = true;
            } else {
                served = remoteTime + data.optLong(decode(2, '\u7c7e', 56).intern());
                data.put(decode(3, '\0', 58).intern(), remoteTime);
            }
            data.put(EventKeys.SERVED_TIME, served);
            if (!syncFlag) {
                data.put(decode(3, '\u284f', 67).intern(), false);
            }
            final String timeKey = decode(3, '\u2c1a', 70).intern();
            if (data.has(timeKey)) {
                final long adjusted = forceLocal
                        ? localTime + data.optLong(timeKey)
                        : data.optLong(decode(3, '\u9eab', 73).intern()) + remoteTime;
                try {
                    data.put(timeKey, adjusted);
                } catch (JSONException ignored) {
                    // A failed update leaves the original value in place
                }
            }
            try {
                final JSONObject queue = data.optJSONObject(decode(9, '\u5a38', 76).intern());
                if (queue != null) {
                    final long scheduled = forceLocal
                            ? queue.optLong(decode(1, '\u588d', 86).intern())
                            : queue.optLong(decode(1, '\u1e8d', 85).intern());
                    if (scheduled > 0) {
                        queue.put(decode(1, '\u588d', 86).intern(), forceLocal
                                ? scheduled + localTime : scheduled + remoteTime);
                    }
                }
            } catch (JSONException ignored) {
                // A failed update leaves the queue unchanged
            }
            if (data.has(EventKeys.STORE_MARKER)) {
                store.put(data.optString(EventKeys.STORE_KEY), served);
                data.remove(EventKeys.STORE_MARKER);
            }
            return true;
        } catch (JSONException ignored) {
            return true;
        } catch (Exception error) {
            ErrorLogger.logError(decode(28, '\u8d8b', 0).intern(),
                    decode(25, '\0', 28).intern(), error, false);
        }
        return false;
    }

    // Decodes an obfuscated string constant
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) ((offset + index < encodedChars.length ? encodedChars[offset + index] : 0) ^ index * seed ^ key);
        }
        return new String(chars);
    }

    // Decodes an obfuscated string constant used by the settings listener
    private static String decodeListener(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) ((offset + index < listenerChars.length ? listenerChars[offset + index] : 0) ^ index * listenerSeed ^ key);
        }
        return new String(chars);
    }
}
