package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Forwards a result object to the owner's sendEvent under a decoded event name.
 * reportInstalledApps and onBackground use it through AppCountCallback to send the installed-app
 * count.
 */
final class SessionEventCallback implements TracebackManager.ResultCallback {

    private static final long KEY = -3604700448803920582L;

    private TracebackManager owner;

    SessionEventCallback(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject data) {
        this.owner.sendEvent(decode("").intern(), data);
    }

    /**
     * Pads the chars to at least one so chars[0] exists as the per-string key. Each later char at
     * index i is XORed with i times that key and with KEY, so the output is one char shorter than
     * the padded input.
     */
    private static String decode(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        chars = java.util.Arrays.copyOf(chars, Math.max(chars.length, 1)); // a missing table reads as zeros
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (int) (chars[i] ^ i * key ^ KEY);
        }
        return new String(result);
    }
}
