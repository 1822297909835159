package com.dralatec.keeva;

/**
 * Base64 text of binary data, on one line, so that it can stand inside a JSON string.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
