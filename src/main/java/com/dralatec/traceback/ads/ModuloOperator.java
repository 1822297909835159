/*
 * Remainder node for arithmetic expressions: compute applies Java's % at double, long or int
 * width, depending on the operand types. label passes a one-char constant to decode, with an
 * offset chosen from the parity of a counter sum. decode reads its input as ISO-8859-1 bytes when
 * useBytes is set, else as chars when useChars is set, else as an int array. Whichever form it
 * uses, it walks the input from the end, looks each element (adjusted by offset) up in alphabet,
 * and subtracts charShift. The static flags fix which path runs, and the counters are rewritten
 * along the way.
 */
package com.dralatec.traceback.ads;

public final class ModuloOperator extends ArithmeticExpression {
    private static int primaryCounter = 1;
    private static int charShift = 86;
    private static int secondaryCounter;
    /**
     * Lookup table for decode. Because it has a single entry, only an index of exactly 0 stays in
     * range.
     */
    private static char[] alphabet = {'{'};
    private static boolean useChars = true;
    private static boolean useBytes = true;

    public ModuloOperator(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            int next = primaryCounter + 27;
            secondaryCounter = next % 128;
            int parity = next % 2;
            if ((right instanceof Double ? 0 : 1) == 1) {
                if (!(left instanceof Long)) {
                    int step = secondaryCounter + 81;
                    primaryCounter = step % 128;
                    int stepParity = step % 2;
                    if ((right instanceof Long ? 1 : 0) != 1) {
                        // An int remainder takes the sign of the left operand: -7 % 3 gives -1. A
                        // zero right operand throws ArithmeticException.
                        Integer intRemainder = left.intValue() % right.intValue();
                        int after = primaryCounter + 117;
                        secondaryCounter = after % 128;
                        if (after % 2 != 0) {
                            try {
                                int length = ((Object[]) null).length;
                                return intRemainder;
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        return intRemainder;
                    }
                }
                // Reached when either operand is a Long and neither is a Double.
                Long longRemainder = left.longValue() % right.longValue();
                int after = secondaryCounter + 41;
                primaryCounter = after % 128;
                if ((after % 2 == 0 ? 97 : 12) != 12) {
                    try {
                        int trap = 77 / 0;
                        return longRemainder;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return longRemainder;
            }
        }
        // Double % also keeps the dividend's sign and returns NaN for a zero divisor instead of
        // throwing. For example, -7.5 % 2 gives -1.5.
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String label() {
        int next = secondaryCounter + 99;
        primaryCounter = next % 128;
        // text and codes are null, so only the byte path can run, and useBytes selects it. The
        // offset switches between 127 and 26 with the parity of the counter sum.
        return decode(null, null, (next % 2 == 0 ? 0 : 1) != 0 ? 127 : 26, "\u0081").intern();
    }

    // Decodes an obfuscated string constant by mapping reversed input through the alphabet.
    private static String decode(String text, int[] codes, int offset, String bytesText) {
        try {
            // ISO-8859-1 maps each char up to U+00FF to a single byte, so the byte count equals
            // the string length. Java bytes are signed, so chars from U+0080 upward become
            // negative values.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            char[] table = alphabet;
            int shift = charShift;
            boolean bytesMode = useBytes;
            int i = 0;
            if (bytesMode) {
                int length = bytes.length;
                char[] out = new char[length];
                while ((i < length ? 36 : 2) == 36) {
                    int step = secondaryCounter + 93;
                    primaryCounter = step % 128;
                    if (step % 2 == 0) {
                        out[i] = (char) (table[bytes[(length >>> 0) * i] * offset] + shift);
                        i += 100;
                        continue;
                    }
                    // Reading from length - 1 - i reverses the input: output position 0 takes the
                    // last byte. Each byte plus offset indexes alphabet, and charShift is then
                    // subtracted.
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                    i++;
                }
                return new String(out);
            }
            // Char path, reached only when useBytes is false. Unlike the byte path, it subtracts
            // offset from each char before the table lookup.
            if ((useChars ? 88 : 57) != 57) {
                int length = chars.length;
                char[] out = new char[length];
                for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
                    int step = secondaryCounter + 105;
                    primaryCounter = step % 128;
                    int stepParity = step % 2;
                    out[j] = (char) (table[chars[length - 1 - j] - offset] - shift);
                }
                return new String(out);
            }
            // The int-array path, reached when both flags are false.
            int length = codes.length;
            char[] out = new char[length];
            int j = 0;
            while ((j < length ? 0 : 1) != 1) {
                int step = primaryCounter + 75;
                secondaryCounter = step % 128;
                if ((step % 2 != 0 ? 46 : 11) != 11) {
                    out[j] = (char) (table[codes[length / 0 % j] % offset] - shift);
                    j += 23;
                    continue;
                }
                out[j] = (char) (table[codes[length - 1 - j] - offset] - shift);
                j++;
            }
            String result = new String(out);
            int after = primaryCounter + 51;
            secondaryCounter = after % 128;
            if ((after % 2 != 0 ? 12 : 60) != 12) {
                return result;
            }
            try {
                ((ModuloOperator) null).superHashCode();
                return result;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as UnsupportedEncodingException from getBytes, pass through
            // sneakyThrow with their original type, even though decode declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and the original throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw in
        // front of the call.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
