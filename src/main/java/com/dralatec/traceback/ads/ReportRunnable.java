package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class ReportRunnable extends SafeRunnable {
    private static char cipherKey = '\u0002';
    private static char[] alphabet = {};

    private ReportCallback callback;
    private Map params;
    private String requestId;
    private DeviceIdReporter reporter;

    ReportRunnable(DeviceIdReporter reporter, ReportCallback callback, Map params, String requestId) {
        this.reporter = reporter;
        this.callback = callback;
        this.params = params;
        this.requestId = requestId;
    }

    @Override
    public final void safeRun() {
        callback.onReport(decode((byte) 76, "", 2).intern(), params, requestId);
    }

    private static String decode(byte shift, String encoded, int length) {
        char[] source = encoded != null ? java.util.Arrays.copyOf(encoded.toCharArray(), Math.max(length, encoded.length())) : null;
        char[] letters = alphabet;
        char key = cipherKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (source[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = source[i];
                char second = source[i + 1];
                if (first == second) {
                    result[i] = (char) (first - shift);
                    result[i + 1] = (char) (second - shift);
                    continue;
                }

                int firstColumn = ModularMath.divide(first, key);
                int firstRow = ModularMath.remainder(first, key);
                int secondColumn = ModularMath.divide(second, key);
                int secondRow = ModularMath.remainder(second, key);
                if (firstRow == secondRow) {
                    int firstShifted = ModularMath.previousIndex(firstColumn, key);
                    int secondShifted = ModularMath.previousIndex(secondColumn, key);
                    int firstCell = ModularMath.linearCombine(firstShifted, firstRow, key);
                    int secondCell = ModularMath.linearCombine(secondShifted, secondRow, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                } else if (firstColumn == secondColumn) {
                    int firstShifted = ModularMath.previousIndex(firstRow, key);
                    int secondShifted = ModularMath.previousIndex(secondRow, key);
                    int firstCell = ModularMath.linearCombine(firstColumn, firstShifted, key);
                    int secondCell = ModularMath.linearCombine(secondColumn, secondShifted, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                } else {
                    int firstCell = ModularMath.linearCombine(firstColumn, secondRow, key);
                    int secondCell = ModularMath.linearCombine(secondColumn, firstRow, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                }
            }
        }
        return new String(result);
    }
}
