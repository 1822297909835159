/*
 * Holds a variable name, interned through StringDecoder at construction, and evaluates by looking
 * that name up in the VariableScope. equals, hashCode and toString all work from the same name. A
 * failed lookup is logged through ErrorLogger with the context's log tag, a decoded message, this
 * expression and its path. The expression then yields a ValueHolder wrapping null instead of
 * rethrowing.
 */
package com.dralatec.traceback.ads;

public final class VariableExpression extends Expression {
    // Counters for the obfuscated control flow.
    private static int stateA;
    private static int seedB = 110;
    private static int stateB = 1;
    /**
     * Assigned only in the constructor; it is the only field that equals and hashCode read.
     */
    private String text;

    public VariableExpression(String value, Marker sequence) {
        super(sequence);
        this.text = StringDecoder.intern(value);
    }

    public final String getText() {
        stateA = (stateB + 31) % 128;
        String value = text;
        int next = stateB + 115;
        stateA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    @Override
    public final ValueHolder evaluate(VariableScope scope, AdListenerHub context) {
        ValueHolder result;
        // Any exception from lookup is caught, so a missing or failing variable does not abort the
        // enclosing expression; callers receive a ValueHolder wrapping null.
        try {
            result = new ValueHolder(scope.lookup(text));
        } catch (Exception exception) {
            ErrorLogger.logError(
                    context.getLogTag(),
                    decode(2, 209, true, 28,
                            "").intern() + this + getPath(),
                    exception, false);
            return new ValueHolder(null);
        }
        stateA = (stateB + 61) % 128;
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // A same-reference call returns at once. Otherwise only an object of exactly this class,
        // checked with getClass rather than instanceof, and having an equal name can match.
        if (this == other) {
            stateB = (stateA + 35) % 128;
            return true;
        }
        if (other != null) {
            stateA = (stateB + 53) % 128;
            if (getClass() == other.getClass()) {
                VariableExpression rhs = (VariableExpression) other;
                boolean matches = text.equals(rhs.text);
                int next = stateB + 47;
                stateA = next % 128;
                if (next % 2 != 0) {
                    int guard = 2 / 0;
                }
                return matches;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = stateB + 121;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        // A null name hashes to 0 rather than throwing.
        if (!(text != null)) {
            return 0;
        }
        next = stateB + 49;
        stateA = next % 128;
        int hash = text.hashCode();
        if (next % 2 != 0) {
            int guard = 47 / 0;
        }
        return hash;
    }

    @Override
    public final String toString() {
        int next = stateA + 69;
        stateB = next % 128;
        String value = text;
        if (next % 2 == 0) {
            int guard = 18 / 0;
        }
        stateA = (stateB + 87) % 128;
        return value;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int offset, int seed, boolean reverse, int length, String payload) {
        // Builds length chars, each being a payload char plus seed minus seedB. A positive offset
        // then rotates the chars left: with offset 2, "ABCDE" becomes "CDEAB". When reverse is set
        // the array is also reversed, so "CDEAB" becomes "BAEDC".
        char[] chars = null;
        if (payload != null) {
            chars = java.util.Arrays.copyOf(payload.toCharArray(), Math.max(length, payload.length())); // a missing string reads as zeros
            stateB = (stateA + 55) % 128;
        }
        char[] primary = new char[length];
        int i = 0;
        while (i < length) {
            int next = stateB + 63;
            stateA = next % 128;
            if (next % 2 != 0) {
                primary[i] = (char)(seed >> chars[i]);
                primary[i] *= seedB;
                i += 74;
                continue;
            }
            primary[i] = (char)(chars[i] + seed - seedB);
            i++;
        }
        if (offset > 0) {
            stateA = (stateB + 85) % 128;
            char[] temp = new char[length];
            System.arraycopy(primary, 0, temp, 0, length);
            System.arraycopy(temp, 0, primary, length - offset, offset);
            System.arraycopy(temp, offset, primary, 0, length - offset);
        }
        char[] reversed;
        if (reverse) {
            int next = stateA + 47;
            stateB = next % 128;
            reversed = new char[length];
            // When start is 1, index 0 of the reversed array stays char 0.
            int start = next % 2 != 0 ? 0 : 1;
            for (int index = start; index < length; index++) {
                reversed[index] = primary[length - index - 1];
            }
        } else {
            reversed = primary;
        }
        return new String(reversed);
    }
}
