/*
 * Holds a string constant whose value goes through StringDecoder.intern before Literal stores it.
 * toString places the stored value between two copies of the same decoded text. A private decoder
 * produces that text, starting from one char and adding successive steps read from a static table.
 */
package com.dralatec.traceback.ads;

public final class StringLiteral extends Literal<String> {
    private static short[] shortTable = null;
    private static int charBase = 486800284;
    private static byte[] byteTable = {(byte) 230};

    private static int lastState = 0;
    private static int counter3 = 1;
    private static int lengthOffset = 27;
    private static int indexOffset = 1080121612;

    public StringLiteral(
            final String value,
            final Marker metadata
    ) {
        // Equality inherited from Literal therefore compares the value returned by
        // StringDecoder.intern, not the constructor argument.
        super(StringDecoder.intern(value), metadata);
    }

    @Override
    public final String toString() {
        // Both ends call decode with identical arguments, so the text before and after the value
        // is the same.
        String s = new StringBuilder().append(decode((byte) 0, -28, -486800250, (short) -9, -1080121612).intern()).append(super.toString()).append(decode((byte) 0, -28, -486800250, (short) -9, -1080121612).intern()).toString();
        int i = counter3 + 105;
        lastState = i % 128;
        int i1 = i % 2;
        return s;
    }

    /**
     * The result starts with the char first plus charBase. Each of the next count minus 1 chars
     * adds a step to the previous char. The step is a table entry plus delta, XORed with mask,
     * read from byteTable, or from shortTable when byteTable is null. count is length plus
     * lengthOffset, and a count of -1 means the count itself is read from the table at indexOffset
     * plus start.
     */
    private static String decode(byte mask, int length, int first, short delta, int start) {
        StringBuilder out = new StringBuilder();
        int count = length + lengthOffset;
        int skip = 0;
        boolean fromTable = count == -1;
        if (fromTable) {
            int instance = lastState + 119;
            counter3 = instance % 128;
            int i = instance % 2;
            if (byteTable != null) {
                int instance1 = counter3 + 3;
                lastState = instance1 % 128;
                int i1 = instance1 % 2;
                count = (byte) (byteTable[indexOffset + start] + lengthOffset);
            } else {
                count = (short) (shortTable[indexOffset + start] + lengthOffset);
            }
        }
        // A count of zero or less yields an empty string.
        if (count > 0) {
            int instance = counter3 + 117;
            lastState = instance % 128;
            int i = instance % 2;
            int base = start + count - 2 + indexOffset;
            if (fromTable) {
                skip = 1;
            } else {
                int instance1 = lastState + 77;
                counter3 = instance1 % 128;
                int i1 = instance1 % 2;
            }
            int pos = base + skip;
            char t = (char) (first + charBase);
            out.append(t);
            for (int n = 1; n < count; n++) {
                if (byteTable != null) {
                    int instance2 = counter3 + 71;
                    lastState = instance2 % 128;
                    int i2 = instance2 % 2;
                    // Example: a table byte of 5 with delta -9 and mask 0 gives the byte -4, so t
                    // drops by 4.
                    t += (byte) (byteTable[pos] + delta) ^ mask;
                } else {
                    t += (short) (shortTable[pos] + delta) ^ mask;
                    int instance2 = lastState + 81;
                    counter3 = instance2 % 128;
                    int i2 = instance2 % 2;
                }
                // pos decreases by one per char, so the table is read from higher indexes toward
                // lower ones.
                pos--;
                out.append(t);
            }
        }
        return out.toString();
    }
}
