package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one event when an activity goes to the background and another when one returns to the
 * foreground. Each event carries a JSON object with the activity's fully qualified class name
 * under a decoded key. All strings here are slices of ENCODED_CHARS: calls take offsets 0, 10, 24,
 * 31 and 47 with lengths 10, 14, 7, 16 and 26, so each range ends where the next begins.
 */
final class ScreenEventReporter implements ActivityStateListener {

    private static final char[] ENCODED_CHARS = {};
    private static final long KEY = -4548909774072100975L;

    private TracebackManager owner;

    ScreenEventReporter(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAppBackgrounded(Activity activity) {
        this.owner.sendEvent(decode(10, '\0', 0).intern(), buildActivityJson(activity));
    }

    @Override
    public void onAppForegrounded(Activity activity) {
        this.owner.sendEvent(decode(14, '\0', 10).intern(), buildActivityJson(activity));
    }

    private static JSONObject buildActivityJson(Activity activity) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(decode(7, '\0', 24).intern(),
                    activity.getClass().getName());
        } catch (JSONException e) {
            // This log call passes no exception, and the object returned in this case has no class
            // name in it.
            LogUtils.LogError(decode(16, '\0', 31).intern(), decode(26, '\u79f2', 47).intern());
            return jsonObject;
        }

        return jsonObject;
    }

    /**
     * Reads length chars of ENCODED_CHARS from offset, using 0 past the end of the array. Each
     * char is XORed with i times KEY and with mask, keeping 16 bits. For example, decode(10, '\0',
     * 0) reads entries 0 to 9 with a zero mask.
     */
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) ((offset + i < ENCODED_CHARS.length ? ENCODED_CHARS[offset + i] : 0) ^ i * KEY ^ mask);
        }
        return new String(chars);
    }
}
