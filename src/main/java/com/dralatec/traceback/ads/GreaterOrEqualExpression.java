/*
 * Implements greater-or-equal. The numeric path accepts any non-negative comparison, and the
 * non-numeric path is inherited from OrderedComparisonExpression. Its label is produced by passing
 * int pairs through BlockCipher.process with a copy of keyWords.
 */
package com.dralatec.traceback.ads;

public final class GreaterOrEqualExpression extends OrderedComparisonExpression {
    // Counters for the obfuscated control flow.
    private static int stateA = 1;
    private static int stateB;
    private static int[] keyWords = {};

    public GreaterOrEqualExpression(Expression lhs, Expression rhs, Marker sequence) {
        super(lhs, rhs, sequence);
    }

    /**
     * Accepts a zero or positive sign, so 3 versus 3 gives true and 2 versus 3 (sign -1) gives
     * false.
     */
    @Override
    final boolean acceptResult(int comparison) {
        stateB = (stateA + 109) % 128;
        if (!(comparison < 0)) {
            stateB = (stateA + 29) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String label() {
        stateB = (stateA + 81) % 128;
        String result = decode(new int[]{ -1200223968, -1903863741 }, 2).intern();
        stateB = (stateA + 31) % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int[] result, int textMarkers) {
        // Each pair of ints becomes four chars, high half then low half, which BlockCipher.process
        // rewrites in place and which land at positions i*2 to i*2+3. Two ints give four chars,
        // and the result is then cut to textMarkers chars. The loop reads result[i + 1], so the
        // array must have an even length.
        stateA = (stateB + 1) % 128;
        stateB = (stateA + 37) % 128;
        char[] chunk = new char[4];
        char[] textResult = new char[result.length << 1];
        // clone gives process its own array, so the static keyWords is not changed by it.
        int[] table = keyWords.clone();
        for (int i = 0; (i < result.length ? 45 : 87) == 45; i += 2) {
            stateA = (stateB + 11) % 128;
            chunk[0] = (char)(result[i] >> 16);
            chunk[1] = (char) result[i];
            chunk[2] = (char)(result[i + 1] >> 16);
            chunk[3] = (char) result[i + 1];
            BlockCipher.process(chunk, table, false);
            int target = i << 1;
            textResult[target] = chunk[0];
            textResult[target + 1] = chunk[1];
            textResult[target + 2] = chunk[2];
            textResult[target + 3] = chunk[3];
        }
        return new String(textResult, 0, textMarkers);
    }
}
