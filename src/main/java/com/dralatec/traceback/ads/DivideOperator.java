/*
 * Implements division for arithmetic expression nodes and picks the result type from the operand
 * types: double if either side is a Double, long if either side is a Long, int otherwise. label
 * builds the operator text on each call by passing a fixed char string through decrypt. decrypt
 * first reorders the chars with CharShuffler under keyMask, then XORs every char after the first
 * four against those four and against a position-scaled keyMask. Each method also rewrites the two
 * static counters.
 */
package com.dralatec.traceback.ads;

public final class DivideOperator extends ArithmeticExpression {
    /**
     * Shared key used twice in decrypt: as the seed for the CharShuffler permutation, and as the
     * per-position multiplier in the XOR step.
     */
    private static long keyMask = 5654036951303549381L;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    public DivideOperator(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    public final Number compute(Number left, Number right) {
        // Double is checked before Long, so any Double operand forces floating division: 7 / 2.0
        // gives 3.5 even when left is an Integer.
        if (!(left instanceof Double)) {
            boolean rightIsDouble = right instanceof Double;
            int one = 1;
            if ((rightIsDouble ? 1 : 0) == 0) {
                if ((left instanceof Long ? 0 : one) != 0) {
                    int next = primaryCounter + 29;
                    secondaryCounter = next % 128;
                    if (next % 2 != 0) {
                        boolean rightIsLong = right instanceof Long;
                        try {
                            ((DivideOperator) null).superHashCode();
                        } catch (Throwable th) {
                            throw th;
                        }
                        if (rightIsLong) {
                            return left.longValue() / right.longValue();
                        }
                    } else if ((right instanceof Long ? 39 : 17) != 17) {
                        return left.longValue() / right.longValue();
                    }
                    // Neither operand is a Double or a Long here, so int division truncates toward
                    // zero. For example, 7 / 2 gives 3 and -7 / 2 gives -3. A zero right operand
                    // throws ArithmeticException.
                    Integer quotient = left.intValue() / right.intValue();
                    int after = secondaryCounter + 83;
                    primaryCounter = after % 128;
                    int afterParity = after % 2;
                    return quotient;
                }
                // Reached when left is a Long, so long division is used even if right is an
                // Integer.
                return left.longValue() / right.longValue();
            }
        }
        // Floating division by zero does not throw: 1.0 / 0 gives Infinity and 0.0 / 0 gives NaN.
        return left.doubleValue() / right.doubleValue();
    }

    @Override
    public final String label() {
        int next = primaryCounter + 9;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // The string is decoded again on every call, and intern() makes every call hand back the
        // same String instance.
        String decrypted = decrypt("\ua2e8\ua2c7\ud0d7\ubf1a\u7597").intern();
        int after = secondaryCounter + 9;
        primaryCounter = after % 128;
        if ((after % 2 == 0 ? 61 : 31) != 31) {
            try {
                int trap = 2 / 0;
                return decrypted;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decrypted;
    }

    // Decodes an obfuscated string constant; the first four chars are the key block.
    private static String decrypt(String str) {
        Object source = str;
        if (str != null) {
            int next = primaryCounter + 7;
            secondaryCounter = next % 128;
            if ((next % 2 != 0 ? 69 : 99) != 69) {
                source = str.toCharArray();
            } else {
                source = str.toCharArray();
                try {
                    int trap = 95 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        char[] chars = (char[]) source;
        // The permutation runs before the XOR loop, so the key block is whatever chars land in
        // positions 0 to 3 after reordering.
        char[] mixed = CharShuffler.permuteChars(keyMask, chars);
        int next = secondaryCounter + 81;
        primaryCounter = next % 128;
        if (next % 2 == 0) {}
        for (int i = 4; (i < mixed.length ? 56 : 60) == 56; i++) {
            int step = secondaryCounter + 101;
            primaryCounter = step % 128;
            int stepParity = step % 2;
            // i % 4 cycles through the four key chars, and the char cast keeps only the low 16
            // bits of the long product. At i = 4 the product (i - 4) * keyMask is 0, so the first
            // body char is XORed with mixed[0] alone.
            mixed[i] = (char) (int) (mixed[i] ^ mixed[i % 4] ^ (i - 4) * keyMask);
        }
        // Skips the four key chars. An input of exactly four chars yields an empty string, and a
        // shorter input makes the length negative and throws.
        return new String(mixed, 4, mixed.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
