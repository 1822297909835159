/*
 * Variable-reference node. The text is interned at construction. Evaluation strips a suffix from
 * decodeText off the text, looks the rest up in the request context's ad units, and wraps the
 * lookup result in a ValueHolder. ruleSuffix hands that same suffix to other package code. equals
 * and hashCode depend on the text alone.
 */
package com.dralatec.traceback.ads;

public final class VariableExpr extends Expression {
    /**
     * decodeText copies each segment from this table, starting at the first key and running for
     * the length in the second key.
     */
    private static char[] cipherChars = {};
    private String text;

    public VariableExpr(String text, Marker marker) {
        super(marker);
        this.text = StringDecoder.intern(text);
    }

    @Override
    public final ValueHolder evaluate(VariableScope eventScope, AdListenerHub requestContext) {
        // Evaluation reads only requestContext; eventScope is not consulted, and the suffix is
        // rebuilt on every call.
        final ValueHolder valueHolder = new ValueHolder(requestContext.getAdUnits().lookup(UrlUtils.removeSuffix(this.text, decodeText(true, new int[]{}, null).intern())));
        return valueHolder;
    }

    /** The hidden suffix that marks a rule name in a script; the lexer reads such names as IDENTIFIER tokens. */
    static String ruleSuffix() {
        return decodeText(true, new int[]{}, null).intern();
    }

    @Override
    public final String toString() { return this.text; }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            final VariableExpr other = (VariableExpr) obj;
            if (this.text != null) {
                return this.text.equals(other.text);
            }
            return other.text == null;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int result = (this.text != null ? this.text.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string: takes a table segment, optionally unfolds it with a bit mask,
    // rotates it, optionally reverses it and subtracts the seed.
    private static String decodeText(boolean reverse, int[] tableKeys, String textStr) {
        try {
            final byte[] tableRaw = ((textStr != null) ? textStr.getBytes("ISO-8859-1") : null);
            // the hidden keys are missing here: the ones that are not there count as zeros
            tableKeys = java.util.Arrays.copyOf(tableKeys, Math.max(4, tableKeys.length));
            // The keys are, in order, the table start, the segment length, a value subtracted from
            // every char, and a left-rotation count.
            final int start = tableKeys[0], length = tableKeys[1], seed = tableKeys[2], rotate = tableKeys[3];

            char[] tableSegment = new char[length];
            System.arraycopy(cipherChars, start, tableSegment, 0, length);

            char[] result;
            if (tableRaw == null) {
                result = tableSegment;
            } else {
                result = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    // Only a byte equal to 1 adds the extra bit, and any other value acts as 0.
                    // Each output char is twice the table char plus that bit, minus the previous
                    // output. For example, table chars 3 and 4 with bits 1 and 0 give 7, then 8 -
                    // 7 = 1.
                    if (tableRaw[i] == 1) {
                        result[i] = (char) ((tableSegment[i] << 1) + 1 - previous);
                    } else {
                        result[i] = (char) ((tableSegment[i] << 1) - previous);
                    }
                    previous = result[i];
                }
            }

            if (rotate > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // This rotates left by rotate positions: with length 5 and rotate 2, "abcde"
                // becomes "cdeab". rotate must not exceed length, because split would go negative
                // and arraycopy would throw.
                int split = length - rotate;
                System.arraycopy(copy, 0, result, split, rotate);
                System.arraycopy(copy, rotate, result, 0, split);
            }

            char[] finalResult;
            if (reverse) {
                finalResult = new char[length];
                for (int i = 0; i < length; i++) {
                    // Reversal runs after rotation, so the two steps cannot be swapped without
                    // changing the output.
                    finalResult[i] = result[length - i - 1];
                }
            } else {
                finalResult = result;
            }

            if (seed > 0) {
                // The subtraction wraps within char range when seed exceeds a character's value.
                for (int i = 0; i < length; ++i) finalResult[i] -= seed;
            }
            return new String(finalResult);
        } catch (Throwable t) {
            // Exceptions are rethrown unchanged through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
