/*
 * Implements equality on top of ComparisonExpression. Numeric operands match when their BigDecimal
 * comparison is zero; other values match only by reference. The label comes from a pairwise
 * decoder that splits each character with ModularMath against the width in separator and reads the
 * padChars table. The static counters are shared by every instance and are updated on each call.
 */
package com.dralatec.traceback.ads;

public final class EqualsExpression extends ComparisonExpression {
    // Counters for the obfuscated control flow.
    private static int stateA;
    private static char separator = 1;
    private static int stateB = 1;
    private static char[] padChars = { '=' };

    public EqualsExpression(Expression lhs, Expression rhs, Marker path) {
        super(lhs, rhs, path);
    }

    /**
     * Only a zero sign, meaning numerically equal operands, can return true; any negative or
     * positive sign returns false.
     */
    @Override
    final boolean acceptResult(int comparison) {
        int next = stateA + 17;
        stateB = next % 128;
        if (next % 2 == 0) {
            int guard = 1 / 0;
        }
        if (!(comparison == 0)) {
            return false;
        }
        stateB = (stateA + 31) % 128;
        return true;
    }

    /**
     * Used when at least one operand is not numeric. A true result needs the same reference on
     * both sides (two nulls count), so two distinct but equal String objects are never reported as
     * matching here.
     */
    @Override
    final boolean evaluateObjects(Object lhsValue, Object rhsValue) {
        stateB = (stateA + 21) % 128;
        boolean matches = false;
        if (lhsValue == rhsValue) {
            int next = stateA + 53;
            stateB = next % 128;
            if (next % 2 != 0) {
                matches = true;
            }
        }
        return matches;
    }

    /**
     * Chooses between two decode calls by the parity of the shared counter. Both calls use the
     * same two-char payload but pass a different delta and output length.
     */
    @Override
    public final String label() {
        int next = stateA + 91;
        stateB = next % 128;
        if (next % 2 != 0) {
            return decode((byte) 58, "ww", 2).intern();
        }
        return decode((byte) 1, "ww", 5).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte delta, String payload, int length) {
        // The output size comes from the length argument, not from the payload. For length 3,
        // decoded[2] is chars[2] minus delta, and then the pair (0,1) is handled.
        stateA = (stateB + 31) % 128;
        char[] chars = payload != null ? payload.toCharArray() : null;
        char[] alphabet = padChars;
        char width = separator;
        char[] decoded = new char[length];

        if (length % 2 != 0) {
            stateB = (stateA + 9) % 128;
            length--;
            // After the decrement, length indexes the last output slot, so the loop below only
            // ever sees an even count.
            decoded[length] = (char) (chars[length] - delta);
        }

        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = chars[index];
                int secondIndex = index + 1;
                char second = chars[secondIndex];
                // Two identical characters are shifted by delta instead of being looked up in the
                // alphabet.
                if (first == second) {
                    int next = stateA + 121;
                    stateB = next % 128;
                    if (next % 2 != 0) {
                        decoded[index] = (char) (first - delta);
                        decoded[secondIndex] = (char) (second - delta);
                    } else {
                        decoded[index] = (char) (first * delta);
                        decoded[index << 0] = (char) (second + delta);
                    }
                } else {
                    // Each character of a differing pair is reduced to two coordinates, one from
                    // ModularMath.divide and one from remainder, both against width.
                    int firstDiv = ModularMath.divide(first, width);
                    int firstRem = ModularMath.remainder(first, width);
                    int secondDiv = ModularMath.divide(second, width);
                    int secondRem = ModularMath.remainder(second, width);
                    // When the remainders match, previousIndex steps each divide coordinate before
                    // recombining it into an alphabet index.
                    if (firstRem == secondRem) {
                        int firstBack = ModularMath.previousIndex(firstDiv, width);
                        int secondBack = ModularMath.previousIndex(secondDiv, width);
                        int firstCombined = ModularMath.linearCombine(firstBack, firstRem, width);
                        int secondCombined = ModularMath.linearCombine(secondBack, secondRem, width);
                        decoded[index] = alphabet[firstCombined];
                        decoded[secondIndex] = alphabet[secondCombined];
                        continue;
                    }
                    // When the divide coordinates match instead, previousIndex steps the
                    // remainders.
                    if (firstDiv == secondDiv) {
                        stateB = (stateA + 53) % 128;
                        int firstRow = ModularMath.previousIndex(firstRem, width);
                        int secondRow = ModularMath.previousIndex(secondRem, width);
                        int firstTarget = ModularMath.linearCombine(firstDiv, firstRow, width);
                        int secondTarget = ModularMath.linearCombine(secondDiv, secondRow, width);
                        decoded[index] = alphabet[firstTarget];
                        decoded[secondIndex] = alphabet[secondTarget];
                        stateA = (stateB + 101) % 128;
                        continue;
                    }
                    // Otherwise the two characters swap remainders, and each keeps its own divide
                    // coordinate.
                    int firstMapped = ModularMath.linearCombine(firstDiv, secondRem, width);
                    int secondMapped = ModularMath.linearCombine(secondDiv, firstRem, width);
                    decoded[index] = alphabet[firstMapped];
                    decoded[secondIndex] = alphabet[secondMapped];
                }
            }
        }
        return new String(decoded);
    }
}
