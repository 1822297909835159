/*
 * Subtraction node for arithmetic expressions: compute subtracts at double, long or int width,
 * depending on the operand types. label passes a one-char constant and fixed arguments to decode.
 * decode adds add and subtracts charShift from each of the first length chars, rotates the result
 * left by rotation places, and can reverse it. The static counters are rewritten as side effects.
 */
package com.dralatec.traceback.ads;

public final class SubtractOperator extends ArithmeticExpression {
    private static int primaryCounter = 1;
    private static int charShift = 26;
    private static int secondaryCounter;

    public SubtractOperator(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            int next = secondaryCounter + 47;
            primaryCounter = next % 128;
            int parity = next % 2;
            if ((right instanceof Double ? 43 : 38) == 38) {
                // The int path is taken only when neither operand is a Long or a Double.
                if (!(left instanceof Long) && (right instanceof Long ? 62 : 56) != 62) {
                    // Int subtraction wraps at 32 bits: Integer.MIN_VALUE - 1 gives
                    // Integer.MAX_VALUE.
                    Integer difference = left.intValue() - right.intValue();
                    int after = secondaryCounter + 119;
                    primaryCounter = after % 128;
                    if ((after % 2 == 0 ? 0 : 1) != 1) {
                        try {
                            ((SubtractOperator) null).superHashCode();
                            return difference;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return difference;
                }
                // Reached when either operand is a Long and neither is a Double. The subtraction
                // then wraps at 64 bits.
                return left.longValue() - right.longValue();
            }
        }
        // Used whenever either operand is a Double.
        return left.doubleValue() - right.doubleValue();
    }

    @Override
    public final String label() {
        int next = primaryCounter + 51;
        secondaryCounter = next % 128;
        int parity = next % 2;
        // With length 1, a rotation of one place leaves the single char where it is, and reverse
        // is false, so only the per-char shift changes the input.
        String decoded = decode(1, 71, false, 1, "\0").intern();
        int after = primaryCounter + 49;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return decoded;
    }

    // Decodes an obfuscated string constant: shifts each char, rotates and optionally reverses.
    private static String decode(int rotation, int add, boolean reverse, int length, String str) {
        Object source = str;
        int next = secondaryCounter + 7;
        primaryCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            if ((str != null ? 36 : 18) == 36) {
                source = str.toCharArray();
            }
        } else {
            int present;
            try {
                int trap = ((Object[]) null).length;
                present = str != null ? 1 : 0;
            } catch (Throwable th) {
                throw th;
            }
            if (present == 1) {
                source = str.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        // Only the first length chars of str are read, so a str shorter than length throws
        // ArrayIndexOutOfBoundsException.
        char[] shifted = new char[length];
        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
            int step = primaryCounter + 43;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            // The char cast keeps the low 16 bits. For example, 'a' (97) with add 71 and charShift
            // 26 gives 142.
            shifted[i] = (char) (chars[i] + add);
            shifted[i] -= charShift;
        }
        // A rotation of zero or less skips this step. A rotation larger than length makes split
        // negative, and arraycopy then throws.
        if ((rotation > 0 ? 0 : 1) == 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int split = length - rotation;
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab.
            // copy[0..1] moves to the end and copy[2..4] moves to the front.
            System.arraycopy(copy, 0, shifted, split, rotation);
            System.arraycopy(copy, rotation, shifted, 0, split);
            int after = primaryCounter + 37;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {}
        }
        char[] result;
        if (reverse) {
            int step = primaryCounter + 71;
            secondaryCounter = step % 128;
            int stepParity = step % 2;
            result = new char[length];
            int i = 0;
            while ((i < length ? 0 : 1) != 1) {
                int inner = secondaryCounter + 123;
                primaryCounter = inner % 128;
                if ((inner % 2 == 0 ? 0 : 1) != 1) {
                    result[i] = shifted[length % i + 0];
                    i += 102;
                    continue;
                }
                // Mirrors the array: index 0 takes the last shifted char.
                result[i] = shifted[length - i - 1];
                i++;
            }
            int done = primaryCounter + 7;
            secondaryCounter = done % 128;
            int doneParity = done % 2;
        } else {
            // Without reversal, the shifted array itself becomes the source for the new String.
            result = shifted;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
