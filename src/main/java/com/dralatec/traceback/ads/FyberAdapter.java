/*
 * Implements NetworkProvider for an ad SDK, supplying its entry class, a name, a two-part key and
 * a FyberBridge tracker bound to the given IAgent. Strings come from decode, which pads the input
 * to the requested length, shifts a trailing odd character by the byte argument and maps each
 * remaining pair through decodeTable using coordinates that ModularMath derives with decodeKey.
 * Each call advances the static stateCounter and stateIndex modulo 128, and their parity decides
 * getSdkName's decode arguments and several branches inside decode, including where the pair loop
 * starts.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberAdapter implements NetworkProvider {
    private static int stateCounter;
    private static int stateIndex = 1;
    /**
     * Output characters of table-mapped pairs are entries of this array at indices returned by
     * ModularMath.linearCombine.
     */
    private static char[] decodeTable = {};
    /**
     * Passed as the last argument to every ModularMath call in decode.
     */
    private static char decodeKey = 4;

    @Override
    public final String getSdkName() {
        int i = stateIndex + 41;
        stateCounter = i % 128;
        int i2;
        int i3;
        // An odd counter selects shift 16 and length 65, an even one shift 111 and length 15.
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            i2 = 16;
            i3 = 65;
        } else {
            i2 = 111;
            i3 = 15;
        }
        String decode = decode((byte) i2, "", i3).intern();
        int i4 = stateCounter + 13;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return decode;
    }

    @Override
    public final Class getSdkClass() {
        int i = stateCounter + 121;
        stateIndex = i % 128;
        Class<Fyber> cls;
        if ((i % 2 == 0 ? 73 : 58) != 58) {
            cls = Fyber.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cls = Fyber.class;
        }
        return cls;
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        // First part: shift 5 over 16 characters; second: shift 71 over 3, whose odd length sends
        // its last character through the plain shift and the rest through the pair loop.
        KeyParts.AdapterKeys adapterKeys = new KeyParts.AdapterKeys(decode((byte) 5, "", 16).intern(), decode((byte) 71, "", 3).intern());
        int i = stateCounter + 121;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 63 : 7) != 63) {
            return adapterKeys;
        }
        try {
            int i2 = 40 / 0;
            return adapterKeys;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final FunctionBridge createTracker(IAgent iAgent) {
        // Same arguments as getTrackerName, so the bridge's name equals the tracker name; length 5
        // is odd, so position 4 is shifted directly.
        FyberBridge fyberBridge = new FyberBridge(decode((byte) 48, "", 5).intern(), iAgent);
        int i = stateIndex + 57;
        stateCounter = i % 128;
        int i2 = i % 2;
        return fyberBridge;
    }

    @Override
    public final String getTrackerName() {
        int i = stateCounter + 87;
        stateIndex = i % 128;
        int i2 = i % 2;
        String decode = decode((byte) 48, "", 5).intern();
        int i3 = stateIndex + 71;
        stateCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 78 / 0;
                return decode;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decode;
    }

    // Decodes an obfuscated string pairwise through a character grid keyed by decodeKey.
    private static String decode(byte b, String str, int i) {
        Object obj = str;
        int i2 = stateIndex + 29;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
            if (str != null) {
                obj = str.toCharArray();
            }
        } else if (str != null) {
            obj = str.toCharArray();
        }
        char[] cArr = (char[]) obj;
        // Padding to at least i characters lets every read below index i succeed, with added slots
        // holding 0.
        cArr = java.util.Arrays.copyOf(cArr, Math.max(cArr.length, i)); // a missing string reads as zeros
        char[] table = decodeTable;
        char key = decodeKey;
        char[] cArr2 = new char[i];
        // An odd last character is decoded alone by subtracting b, and i drops by one so the pairs
        // cover an even count; for length 5 index 4 is shifted and pairs cover indices below 4.
        if (i % 2 != 0) {
            i--;
            cArr2[i] = (char) (cArr[i] - b);
        }
        // A remaining count of 0, as for length 1, skips the pair loop.
        if ((i > 1 ? 1 : 0) != 0) {
            int i3 = stateIndex + 15;
            stateCounter = i3 % 128;
            int i4;
            if (i3 % 2 != 0) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            // Advances two positions per pass; the start index, 0 or 1, follows the counter parity
            // chosen just above.
            for (; (i4 < i ? 0 : 1) == 0; i4 += 2) {
                int i5 = stateIndex + 49;
                stateCounter = i5 % 128;
                char c;
                char c2;
                samePair: {
                    // Parity of the freshly stepped counter picks how the partner character is
                    // read before the equality test.
                    if (i5 % 2 != 0) {
                        c = cArr[i4];
                        c2 = cArr[i4 << 0];
                        if (c == c2) {
                            break samePair;
                        }
                    } else {
                        c = cArr[i4];
                        c2 = cArr[i4 + 1];
                        if ((c == c2 ? 0 : 1) == 0) {
                            break samePair;
                        }
                    }
                    // Column comes from ModularMath.divide and row from ModularMath.remainder,
                    // both with key; comparing these picks one of the three cases below.
                    int column = ModularMath.divide(c, key);
                    int row = ModularMath.remainder(c, key);
                    int column2 = ModularMath.divide(c2, key);
                    int row2 = ModularMath.remainder(c2, key);
                    if ((row == row2 ? 1 : 0) != 1) {
                        if ((column == column2 ? 0 : 1) != 1) {
                            // Same column: shift both rows.
                            int shiftedRow = ModularMath.previousIndex(row, key);
                            int shiftedRow2 = ModularMath.previousIndex(row2, key);
                            // linearCombine turns a column, a row and key back into a table index,
                            // and the entry there becomes the output character.
                            int cell = ModularMath.linearCombine(column, shiftedRow, key);
                            int cell2 = ModularMath.linearCombine(column2, shiftedRow2, key);
                            cArr2[i4] = table[cell];
                            cArr2[i4 + 1] = table[cell2];
                            continue;
                        }
                        // Different row and column: swap the rows.
                        int cell = ModularMath.linearCombine(column, row2, key);
                        int cell2 = ModularMath.linearCombine(column2, row, key);
                        cArr2[i4] = table[cell];
                        cArr2[i4 + 1] = table[cell2];
                        continue;
                    }
                    // Same row: shift both columns.
                    int i6 = stateIndex + 27;
                    stateCounter = i6 % 128;
                    int i7 = i6 % 2;
                    int shiftedColumn = ModularMath.previousIndex(column, key);
                    int shiftedColumn2 = ModularMath.previousIndex(column2, key);
                    int cell = ModularMath.linearCombine(shiftedColumn, row, key);
                    int cell2 = ModularMath.linearCombine(shiftedColumn2, row2, key);
                    cArr2[i4] = table[cell];
                    cArr2[i4 + 1] = table[cell2];
                    continue;
                }
                // Reached only when the pair's characters compare equal; they bypass the table and
                // are adjusted by b, with counter parity choosing the operation.
                int i8 = stateCounter + 43;
                stateIndex = i8 % 128;
                if (i8 % 2 == 0) {
                    cArr2[i4] = (char) (c / b);
                    cArr2[i4 + 0] = (char) (c2 >> b);
                } else {
                    // E.g. a pair of 65s with b = 48 becomes two 17s.
                    cArr2[i4] = (char) (c - b);
                    cArr2[i4 + 1] = (char) (c2 - b);
                }
            }
        }
        // The result keeps the originally requested length, since cArr2 was sized before i was
        // decremented.
        return new String(cArr2);
    }
}
