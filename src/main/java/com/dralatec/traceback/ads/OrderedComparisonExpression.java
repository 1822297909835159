/*
 * Base class for ordering comparisons, which cannot rank values that are not numbers. For those
 * operands, evaluateObjects throws a RuntimeException whose message joins two decoded text pieces
 * with both operand values. The static decode builds text one char at a time from a seed and
 * deltas read from byteTable, or from shortTable when byteTable is null.
 */
package com.dralatec.traceback.ads;

public abstract class OrderedComparisonExpression extends ComparisonExpression {
    // Counters for the obfuscated control flow.
    private static int stateIndex = 1;
    private static int stateBack;
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int keyA = -254495716;
    private static int keyB = 37;
    private static int keyC = 838092866;

    public OrderedComparisonExpression(Expression lhs, Expression rhs, Marker sequence) {
        super(lhs, rhs, sequence);
    }

    /**
     * Never returns. A pair such as "abc" and 5 ends evaluation with an exception that carries
     * both values' string forms.
     */
    @Override
    final boolean evaluateObjects(Object lhsValue, Object rhsValue) {
        throw new RuntimeException(
                decode((byte) 0, -38, 254495783, (short) -128, -838092866).intern()
                        + lhsValue
                        + decode((byte) 0, -38, 254495748, (short) 53, -838092851).intern()
                        + rhsValue);
    }

    // Decodes an obfuscated string constant.
    private static String decode(byte keyLo, int offset, int seed, short stride, int index) {
        // The text length is offset plus keyB, unless that sum is -1, in which case it is read
        // from the table at index plus keyC. The first char is seed plus keyA, and each later char
        // adds (table entry plus stride) XOR keyLo to the previous one while the cursor walks
        // backwards.
        StringBuilder chunks = new StringBuilder();
        int key = offset + keyB;
        boolean ready = key == -1;
        if (ready) {
            key = byteTable != null
                    ? (byte)((index + keyC < byteTable.length ? byteTable[index + keyC] : 0) + keyB) // a missing table reads as zeros
                    : (short)(shortTable[index + keyC] + keyB);
        }
        // A length of zero or less yields an empty string.
        if (key > 0) {
            stateBack = (stateIndex + 17) % 128;
            if (ready) {
                stateBack = (stateIndex + 103) % 128;
            }
            int cursor = (index + key - 2) + keyC + (ready ? 1 : 0);
            char current = (char)(seed + keyA);
            chunks.append(current);
            stateIndex = (stateBack + 61) % 128;
            for (int idx = 1; idx < key; idx++) {
                stateBack = (stateIndex + 59) % 128;
                short delta = byteTable != null
                        ? (byte)((cursor < byteTable.length ? byteTable[cursor] : 0) + stride) // a missing table reads as zeros
                        : (short)(shortTable[cursor] + stride);
                current += delta ^ keyLo;
                cursor--;
                chunks.append(current);
            }
        }
        return chunks.toString();
    }
}
