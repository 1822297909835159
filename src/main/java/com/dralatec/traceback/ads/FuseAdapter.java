package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseAdapter implements NetworkProvider {
    private static int counter;
    private static int seed = 1;
    private static char width = '\u0005';
    private static char[] alphabet = {};

    @Override
    public final String getSdkName() {
        int next = counter + 1;
        seed = next % 128;
        int shift;
        int length;
        if ((next % 2 == 0 ? 98 : 73) != 73) {
            shift = 113;
            length = 83;
        } else {
            shift = 38;
            length = 29;
        }
        String name = decode((byte) shift,
                "",
                length).intern();
        int after = counter + 17;
        seed = after % 128;
        if ((after % 2 == 0 ? 36 : 59) != 59) {
            try {
                int quotient = 43 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = counter + 113;
        seed = next % 128;
        int parity = next % 2;
        Class<FuseSDK> sdkClass = FuseSDK.class;
        int after = seed + 71;
        counter = after % 128;
        if ((after % 2 != 0 ? 89 : 20) != 89) {
            return sdkClass;
        }
        try {
            int quotient = 52 / 0;
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final KeyParts.AdapterKeys getSdkInfo() {
        int next = seed + 19;
        counter = next % 128;
        int marker = next % 2 != 0 ? 97 : 71;
        int zero = 0;
        if (marker != 71) {
            try {
                int quotient = 36 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = seed + 19;
        counter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final FunctionBridge createTracker(IAgent agent) {
        int next = seed + 9;
        counter = next % 128;
        int parity = next % 2;
        int after = seed + 101;
        counter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    @Override
    public final String getTrackerName() {
        int next = counter + 79;
        seed = next % 128;
        int parity = next % 2;
        int after = counter + 97;
        seed = after % 128;
        int afterParity = after % 2;
        return null;
    }

    // Decodes pairs of chars through a character grid of the given width
    private static String decode(byte shift, String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        input = java.util.Arrays.copyOf(input, Math.max(input.length, length)); // a missing table reads as zeros
        char[] table = alphabet;
        char gridWidth = width;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if ((length > 1 ? 0 : 1) != 1) {
            int next = seed + 15;
            counter = next % 128;
            int parity = next % 2;
            for (int pos = 0; (pos < length ? 1 : 0) == 1; pos += 2) {
                int step = seed + 73;
                counter = step % 128;
                char first;
                char second;
                if (step % 2 != 0) {
                    first = input[pos];
                    second = input[pos / 0];
                    if (first == second) {
                        output[pos] = (char) (first - shift);
                        output[pos + 1] = (char) (second - shift);
                        continue;
                    }
                } else {
                    first = input[pos];
                    second = input[pos + 1];
                    if (first == second) {
                        output[pos] = (char) (first - shift);
                        output[pos + 1] = (char) (second - shift);
                        continue;
                    }
                }
                int firstRow = ModularMath.divide(first, gridWidth);
                int firstColumn = ModularMath.remainder(first, gridWidth);
                int secondRow = ModularMath.divide(second, gridWidth);
                int secondColumn = ModularMath.remainder(second, gridWidth);
                if ((firstColumn == secondColumn ? 91 : 70) != 70) {
                    int shiftedFirstRow = ModularMath.previousIndex(firstRow, gridWidth);
                    int shiftedSecondRow = ModularMath.previousIndex(secondRow, gridWidth);
                    int firstIndex = ModularMath.linearCombine(shiftedFirstRow, firstColumn, gridWidth);
                    int secondIndex = ModularMath.linearCombine(shiftedSecondRow, secondColumn, gridWidth);
                    output[pos] = table[firstIndex];
                    output[pos + 1] = table[secondIndex];
                } else if ((firstRow == secondRow ? 68 : 65) != 68) {
                    int firstIndex = ModularMath.linearCombine(firstRow, secondColumn, gridWidth);
                    int secondIndex = ModularMath.linearCombine(secondRow, firstColumn, gridWidth);
                    output[pos] = table[firstIndex];
                    output[pos + 1] = table[secondIndex];
                } else {
                    int shiftedFirstColumn = ModularMath.previousIndex(firstColumn, gridWidth);
                    int shiftedSecondColumn = ModularMath.previousIndex(secondColumn, gridWidth);
                    int firstIndex = ModularMath.linearCombine(firstRow, shiftedFirstColumn, gridWidth);
                    int secondIndex = ModularMath.linearCombine(secondRow, shiftedSecondColumn, gridWidth);
                    output[pos] = table[firstIndex];
                    output[pos + 1] = table[secondIndex];
                }
            }
        }
        String result = new String(output);
        int after = seed + 91;
        counter = after % 128;
        if (after % 2 != 0) {
            try {
                int quotient = 28 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }
}
