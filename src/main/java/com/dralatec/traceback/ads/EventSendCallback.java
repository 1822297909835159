package com.dralatec.traceback.ads;

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * Forwards a result object to the owner's sendEvent under an event name from decode.
 * AppCountCallback uses it to send the installed-app count after a foreground return and from
 * reportLaunch.
 */
final class EventSendCallback implements TracebackManager.ResultCallback {

    private static final char[] ENCODED_CHARS = {};

    private TracebackManager owner;

    EventSendCallback(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject data) {
        this.owner.sendEvent(decode(false, new int[]{}, "").intern(), data);
    }

    /**
     * params holds offset, length, shift and rotation in that order, padded with zeros to four
     * entries. It copies length chars of ENCODED_CHARS from offset. When bits is given, each char
     * becomes twice its source value, plus the bit byte at that index if it is 1, minus the
     * previous output char. The result is rotated left by rotation, reversed when reverse is true,
     * and each char is lowered by shift. SneakyThrows lets the checked
     * UnsupportedEncodingException from getBytes escape without a throws clause.
     */
    @SneakyThrows
    private static String decode(boolean reverse, int[] params, String bits) {
        byte[] bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        params = java.util.Arrays.copyOf(params, 4); // a missing table reads as zeros
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = new char[length];
        System.arraycopy(ENCODED_CHARS, offset, source, 0, length);
        char[] chars;
        if (bitBytes != null) {
            chars = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bitBytes[i] == 1) {
                    // Worked example: source 97 with bit 1 and previous 0 gives 195. A next source
                    // of 100 with bit 0 then gives 200 - 195 = 5.
                    chars[i] = (char) ((source[i] << 1) + 1 - previous);
                } else {
                    chars[i] = (char) ((source[i] << 1) - previous);
                }
                previous = chars[i];
            }
        } else {
            chars = source;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Example: with length 5 and rotation 2, ABCDE becomes CDEAB, because the first two
            // chars move to the last two positions.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = chars[length - i - 1];
            }
        } else {
            result = chars;
        }
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= shift;
            }
        }
        return new String(result);
    }
}
