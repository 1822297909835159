package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * TracebackManager registers this with ActivityTracker as its foreground listener. Each transition
 * sends an event with an empty JSON object, and the background and foreground cases take their
 * event names from separate decode calls.
 */
final class ForegroundTracker implements ForegroundListener {

    private static final long KEY = -5391820842533668979L;

    private TracebackManager owner;

    ForegroundTracker(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onBackground() {
        this.owner.sendEvent(decode("").intern(), new JSONObject());
    }

    @Override
    public void onForeground() {
        this.owner.sendEvent(decode("").intern(), new JSONObject());
    }

    /**
     * Shuffles the chars with KEY and pads to at least four. The first four chars form a key block
     * XORed cyclically, together with (i-4) times KEY, over every later char, and the block is
     * left out of the returned string.
     */
    private static String decode(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] decoded = CharShuffler.permuteChars(KEY, chars);
        decoded = java.util.Arrays.copyOf(decoded, Math.max(decoded.length, 4)); // a missing table reads as zeros
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * KEY);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
