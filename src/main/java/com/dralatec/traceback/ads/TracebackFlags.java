package com.dralatec.traceback.ads;

import java.util.List;

public final class TracebackFlags extends JsonHolder {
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

    private static char decodeKey = 2;
    private static char[] decodeTable = {};

    // Decodes an obfuscated string constant: characters are handled in pairs through a key-sized grid
    private static String decodeString(byte shift, String encoded, int length) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] table = decodeTable;
        char key = decodeKey;
        char[] result = new char[length];
        // An odd trailing character is only shifted
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }

        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                int nextIndex = index + 1;
                char second = source[nextIndex];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[nextIndex] = (char) (second - shift);
                } else {
                    int firstRow = CipherGrid.divide(first, key);
                    int firstColumn = CipherGrid.remainder(first, key);
                    int secondRow = CipherGrid.divide(second, key);
                    int secondColumn = CipherGrid.remainder(second, key);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            int firstShifted = CipherGrid.previousIndex(firstColumn, key);
                            int secondShifted = CipherGrid.previousIndex(secondColumn, key);
                            int firstPosition = CipherGrid.linearCombine(firstRow, firstShifted, key);
                            int secondPosition = CipherGrid.linearCombine(secondRow, secondShifted, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        } else {
                            int firstPosition = CipherGrid.linearCombine(firstRow, secondColumn, key);
                            int secondPosition = CipherGrid.linearCombine(secondRow, firstColumn, key);
                            result[index] = table[firstPosition];
                            result[nextIndex] = table[secondPosition];
                        }
                    } else {
                        int firstShifted = CipherGrid.previousIndex(firstRow, key);
                        int secondShifted = CipherGrid.previousIndex(secondRow, key);
                        int firstPosition = CipherGrid.linearCombine(firstShifted, firstColumn, key);
                        int secondPosition = CipherGrid.linearCombine(secondShifted, secondColumn, key);
                        result[index] = table[firstPosition];
                        result[nextIndex] = table[secondPosition];
                    }
                }
            }
        }

        return new String(result);
    }
}
