/*
 * Exposes ad traceback flags backed by a RemoteConfig. Four getters pass values straight through
 * from the data model. The two boolean flags come from the holder's JSON and fall back to true.
 * Their JSON keys are built at call time by decodeString, a pairwise character transform over a
 * static key and table, and interned before lookup. The constructor stores the model with
 * setDataModel, and the four model getters then read it through getDataModel.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

public final class TracebackFlags extends JsonHolder {
    /**
     * Defaults used by isEnabled and isVisible when the JSON lacks their keys or the value cannot
     * be read as a boolean.
     */
    private final boolean defaultEnabled = true;
    private final boolean defaultVisible = true;

    public TracebackFlags(RemoteConfig dataModel) {
        setDataModel(dataModel);
    }

    public final List<String> getHeaders() {
        return getDataModel().getNames();
    }

    public final int getCount() {
        int count = getDataModel().getLimit();
        return count;
    }

    public final List<String> getNames() {
        List<String> names = getDataModel().getTags();
        return names;
    }

    public final int getSize() {
        int contentLength = getDataModel().getRetryLimit();
        return contentLength;
    }

    public final boolean isEnabled() {
        boolean enabled = getJson().optBoolean(decodeString((byte) 9, "", 4).intern(), defaultEnabled);
        return enabled;
    }

    public final boolean isVisible() {
        final boolean visible = getJson().optBoolean(decodeString((byte) 51, "", 4).intern(), defaultVisible);
        return visible;
    }

    /**
     * Grid width for decodeString: each character code is split into a row and a column against
     * this key, and the resulting position is turned back into a decodeTable index through
     * linearCombine.
     */
    private static char decodeKey = 2;
    private static char[] decodeTable = {};

    // Decodes an obfuscated string constant: characters are handled in pairs through a key-sized grid
    private static String decodeString(byte shift, String encoded, int length) {
        // A null input becomes an empty char array rather than failing.
        char[] source = encoded != null ? encoded.toCharArray() : new char[0];
        // the hidden text is missing here: the chars that are not there count as zeros
        source = Arrays.copyOf(source, Math.max(length, source.length));
        char[] table = decodeTable;
        char key = decodeKey;
        char[] result = new char[length];
        // An odd trailing character is only shifted
        if (length % 2 != 0) {
            // With length 5, index 4 is shifted alone, and the loop below then covers only the
            // pairs 0-1 and 2-3.
            length--;
            result[length] = (char) (source[length] - shift);
        }

        // After the odd adjustment the length is even, so this check only excludes an empty
        // result.
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int nextIndex = index + 1;
                char second = source[nextIndex];
                // A pair of identical characters skips the table and is shifted like the odd
                // trailing one.
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[nextIndex] = (char) (second - shift);
                } else {
                    int firstRow = ModularMath.divide(first, key);
                    int firstColumn = ModularMath.remainder(first, key);
                    int secondRow = ModularMath.divide(second, key);
                    int secondColumn = ModularMath.remainder(second, key);
                    // Three cases follow. Differing row and column swaps the two columns. The same
                    // row steps each column back. The same column steps each row back. Each
                    // resulting row and column pair is then mapped to an index in decodeTable.
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            int firstShifted = ModularMath.previousIndex(firstColumn, key);
                            int secondShifted = ModularMath.previousIndex(secondColumn, key);
                            int firstPosition = ModularMath.linearCombine(firstRow, firstShifted, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, secondShifted, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else {
                            // Rectangle case: each character keeps its own row and takes the other
                            // character's column.
                            int firstPosition = ModularMath.linearCombine(firstRow, secondColumn, key);
                            int secondPosition = ModularMath.linearCombine(secondRow, firstColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        }
                    } else {
                        int firstShifted = ModularMath.previousIndex(firstRow, key);
                        int secondShifted = ModularMath.previousIndex(secondRow, key);
                        int firstPosition = ModularMath.linearCombine(firstShifted, firstColumn, key);
                        int secondPosition = ModularMath.linearCombine(secondShifted, secondColumn, key);
                        result[index] = table[firstPosition];
                        result[nextIndex] = table[secondPosition];
                    }
                }
            }
        }

        return new String(result);
    }
}
