/*
 * Wraps one value with three independent flags and converts the value to a boolean or a Number.
 * The flag setters return this for chaining, and dirty and cached can be set but never cleared.
 * toString wraps String values between two decoded texts and prints other values as they are.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.nio.charset.Charset;

public final class ValueHolder {

    private Object value;

    private boolean enabled;

    private boolean dirty;

    private boolean cached;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Null, false, a zero Integer, Long or Double, and an empty string give false. Any other
     * object gives true, so a Float of 0 or a Double NaN is true.
     */
    public boolean toBoolean() {
        Object value = this.value;
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Integer) {
            return (Integer) value != 0;
        } else if (value instanceof Long) {
            return (Long) value != 0L;
        } else if (value instanceof Double) {
            return ((Double) value).doubleValue() != 0.0;
        } else if (value instanceof String) {
            return !TextUtils.isEmpty((String) value);
        }
        return true;
    }

    /**
     * Only Integer, Long and Double are returned; Float, Boolean, String and null give null.
     */
    public Number toNumber() {
        Object value = this.value;
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Double) {
            return (Double) value;
        }
        return null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public ValueHolder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public ValueHolder markDirty() {
        this.dirty = true;
        return this;
    }

    public boolean isCached() {
        return this.cached;
    }

    public ValueHolder markCached() {
        this.cached = true;
        return this;
    }

    private static char[] table = {'\u0122'};

    private static int offset = 256;

    private static boolean fromBytes = true;

    private static boolean fromChars = true;

    // Reads the encoded codes in reverse and maps each one through the table, minus the offset.
    private static String decodeString(String chars, int[] codes, int shift, String text) {
        // Both flags start true, so the ISO-8859-1 bytes of text are used, with the shift added to
        // each signed byte. The other paths subtract the shift from chars or codes instead. Every
        // path reads its input from the end, so the last input becomes the first output.
        byte[] bytes = text != null ? text.getBytes(Charset.forName("ISO-8859-1")) : null;
        char[] source = chars != null ? chars.toCharArray() : null;
        char[] lookup = table;
        int subtract = offset;
        if (!fromBytes) {
            if (!fromChars) {
                int length = codes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (lookup[codes[length - 1 - index] - shift] - subtract);
                }
                return new String(result);
            }
            int length = source.length;
            char[] result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = (char) (lookup[source[length - 1 - index] - shift] - subtract);
            }
            return new String(result);
        }
        int length = bytes.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            result[index] = (char) (lookup[bytes[length - 1 - index] + shift] - subtract);
        }
        return new String(result);
    }

    @Override
    public String toString() {
        if (this.value instanceof String) {
            // Both sides use the same decoded text. Non-String values, null included, go through
            // StringBuilder.append, which prints null as "null".
            return decodeString(null, null, 127, "").intern() + this.value + decodeString(null, null, 127, "").intern();
        }
        return new StringBuilder().append(this.value).toString();
    }
}
