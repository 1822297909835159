package com.dralatec.traceback.ads;

import java.util.Arrays;

import org.json.JSONObject;

public final class JsonSettings {

    private String endpoint;

    private boolean enabled;

    private boolean verbose;

    public JsonSettings(JSONObject json) {
        this.enabled = json.optBoolean(decodeString((byte) 95, "", 10).intern());
        this.verbose = json.optBoolean(decodeString((byte) 3, "", 9).intern());
        String endpointText = json.optString(decodeString((byte) 92, "", 6).intern());
        this.endpoint = StringDecoder.intern(endpointText);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    private static char gridWidth = '\u0004';

    private static char[] alphabet = {};

    // Decodes a digraph-encoded string: equal pairs and an odd last char are shifted back by the offset,
    // other pairs are substituted through the alphabet grid.
    private static String decodeString(byte offset, String str, int length) {
        char[] source = str != null ? str.toCharArray() : new char[0];
        // the hidden text is missing here: the chars that are not there count as zeros
        source = Arrays.copyOf(source, Math.max(length, source.length));
        char[] table = alphabet;
        char width = gridWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = source[index];
                char second = source[index + 1];
                if (first == second) {
                    result[index] = (char) (first - offset);
                    result[index + 1] = (char) (second - offset);
                    continue;
                }
                int firstRow = ModularMath.divide(first, width);
                int firstColumn = ModularMath.remainder(first, width);
                int secondRow = ModularMath.divide(second, width);
                int secondColumn = ModularMath.remainder(second, width);
                if (firstColumn == secondColumn) {
                    int previousFirstRow = ModularMath.previousIndex(firstRow, width);
                    int previousSecondRow = ModularMath.previousIndex(secondRow, width);
                    int firstIndex = ModularMath.linearCombine(previousFirstRow, firstColumn, width);
                    int secondIndex = ModularMath.linearCombine(previousSecondRow, secondColumn, width);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                } else if (firstRow == secondRow) {
                    int previousFirstColumn = ModularMath.previousIndex(firstColumn, width);
                    int previousSecondColumn = ModularMath.previousIndex(secondColumn, width);
                    int firstIndex = ModularMath.linearCombine(firstRow, previousFirstColumn, width);
                    int secondIndex = ModularMath.linearCombine(secondRow, previousSecondColumn, width);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                } else {
                    int firstIndex = ModularMath.linearCombine(firstRow, secondColumn, width);
                    int secondIndex = ModularMath.linearCombine(secondRow, firstColumn, width);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                }
            }
        }
        return new String(result);
    }
}
