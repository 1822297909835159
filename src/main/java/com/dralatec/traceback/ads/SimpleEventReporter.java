/*
 * Sends one event through a TracebackManager whose JSON body holds the caller's string under a
 * key. The key, the event name and the log texts all come from decodeString, which passes the
 * chars two at a time through PairCipher using four static key chars. flowCounter and flowToggle
 * are static counters shared by both methods and are updated as they run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Basic utility that reports simple string-based events as JSON.
 */
public final class SimpleEventReporter {

    // Control-flow state, updated as the methods run
    private static int flowCounter = 1;
    private static int flowToggle = 0;
    /**
     * These four chars are the key for every PairCipher.transform call, and every decodeString
     * call shares them.
     */
    private static char keyFirst = '\ufe35';
    private static char keySecond = '\u8596';
    private static char keyThird = '\u2e67';
    private static char keyFourth = '\ubcd6';

    /**
     * If the JSON put or sendEvent throws a JSONException, the error is logged and the method
     * returns before the counters are updated.
     */
    public static void reportObject(String stringData, TracebackManager tracker) {
        JSONObject json = new JSONObject();
        try {
            json.put(decodeString("").intern(), stringData);
            tracker.sendEvent(decodeString("").intern(), json);
        } catch (JSONException e) {
            LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
            return;
        }
        int p = flowCounter + 49;
        flowToggle = p % 128;
        if (p % 2 != 0) {
            Object o = null;
            @SuppressWarnings("unused")
            int l = o.hashCode();
        }
    }

    /**
     * Decodes an obfuscated string constant two chars at a time; the first
     * decoded char holds the length of the result.
     */
    private static String decodeString(String value) {
        char[] operableValue = null;
        if (value != null) {
            int p = flowToggle + 31;
            flowCounter = p % 128;
            operableValue = value.toCharArray();
        }

        // The buffer is at least two chars so that buffer[0] exists even for short input. The loop
        // reads i + 1 on each step, so the input length must be even.
        char[] buffer = new char[Math.max(2, operableValue.length)];
        char[] decodedToken = new char[2];

        for (int i = 0; i < operableValue.length; i += 2) {
            decodedToken[0] = operableValue[i];

            decodedToken[1] = operableValue[i + 1];

            PairCipher.transform(decodedToken, keyFirst, keySecond, keyThird, keyFourth);

            buffer[i] = decodedToken[0];
            buffer[i + 1] = decodedToken[1];

            int q = flowCounter + 59;
            flowToggle = q % 128;
        }
        // The first decoded char is taken as the result length, and the text starts at index 1.
        // That length must therefore fit in the buffer minus one.
        char startOffset = buffer[0];

        return new String(buffer, 1, startOffset);
    }
}
