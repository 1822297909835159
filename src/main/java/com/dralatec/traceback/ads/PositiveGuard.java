/*
 * Ordered-comparison node whose acceptResult returns true only for a positive value. label picks
 * one of two argument sets from the parity of a counter sum and passes it to decode. decode adds
 * lengthSeed to lengthOffset to get the output length, or reads the length from a table when that
 * sum is -1. It emits a first char from firstChar plus charOffset, then builds each later char by
 * adding (table value + delta) XOR mask to the previous char, walking the table backward.
 */
package com.dralatec.traceback.ads;

public final class PositiveGuard extends OrderedComparisonExpression {
    private static int secondaryCounter;
    private static int primaryCounter = 1;
    private static short[] shortTable;
    private static byte[] byteTable = {0};
    /**
     * Added to firstChar with wrapping int arithmetic, and the char cast keeps the low 16 bits.
     */
    private static int charOffset = 1896981370;
    private static int lengthOffset = 26;
    private static int indexOffset = 1890360767;

    public PositiveGuard(Expression left, Expression right, Marker location) {
        super(left, right, location);
    }

    @Override
    final boolean acceptResult(int v) {
        int next = primaryCounter + 27;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 87 : 6) != 6) {
            try {
                int trap = 55 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (v <= 0) {
                return false;
            }
        } else if ((v > 0 ? 1 : 0) != 1) {
            return false;
        }
        int after = secondaryCounter + 97;
        primaryCounter = after % 128;
        int afterParity = after % 2;
        return true;
    }

    @Override
    public final String label() {
        int next = secondaryCounter + 31;
        primaryCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        int mask;
        int lengthSeed;
        int delta;
        if ((parity == 0 ? 0 : 1) != 1) {
            mask = 46;
            lengthSeed = 58;
            delta = 48;
        } else {
            mask = -117;
            lengthSeed = -25;
            delta = 106;
        }
        String intern = decode((byte) mask, lengthSeed, -1896981308, (short) delta, -1890360767).intern();
        int after = primaryCounter + 103;
        secondaryCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return intern;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    // Decodes an obfuscated string constant from the lookup tables.
    private static String decode(byte mask, int lengthSeed, int firstChar, short delta, int tableIndex) {
        StringBuilder stringBuilder = new StringBuilder();
        // A sum of -1 is a sentinel for "read the length from a table". For example, lengthSeed
        // -27 plus lengthOffset 26 gives -1.
        int length = lengthSeed + lengthOffset;
        int extra = 0;
        int position = 1;
        int fromTable;
        if ((length == -1 ? 45 : 91) != 91) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if ((fromTable != 0 ? 0 : 1) != 1) {
            if (byteTable != null) {
                int next = secondaryCounter + 61;
                primaryCounter = next % 128;
                int parity = next % 2;
                // byteTable is used whenever it is non-null, and shortTable only when it is null.
                // The same rule applies in the char loop below.
                length = (byte) (byteTable[indexOffset + tableIndex] + lengthOffset);
            } else {
                length = (short) (shortTable[indexOffset + tableIndex] + lengthOffset);
            }
        }
        // A length of zero or less skips everything and returns an empty string.
        if (length > 0) {
            int next = primaryCounter + 23;
            secondaryCounter = next % 128;
            int cursor;
            if (next % 2 != 0) {
                cursor = tableIndex + length >> 5 << indexOffset;
                if (fromTable != 0) {
                    extra = 1;
                }
            } else {
                // Start position in the table. The loop moves one step down per char, so table
                // entries are consumed in reverse.
                cursor = tableIndex + length - 2 + indexOffset;
                if ((fromTable != 0 ? 85 : 56) != 56) {
                    extra = 1;
                }
            }
            int tableCursor = cursor + extra;
            // The first char comes from firstChar alone, not from the table, so a length of 1
            // returns just this char.
            char c = (char) (firstChar + charOffset);
            stringBuilder.append(c);
            for (; position < length; position++) {
                byte[] bytes = byteTable;
                int nextCursor;
                short value;
                if (bytes != null) {
                    nextCursor = tableCursor - 1;
                    value = (byte) (bytes[tableCursor] + delta);
                } else {
                    short[] shorts = shortTable;
                    nextCursor = tableCursor - 1;
                    value = (short) (shorts[tableCursor] + delta);
                }
                // Each later char builds on the previous one, with char wrap-around. For example,
                // a previous char of 100 and a value ^ mask of 5 gives 105.
                c += value ^ mask;
                tableCursor = nextCursor;
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }
}
