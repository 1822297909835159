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
        char[] source = encoded != null ? encoded.toCharArray() : null;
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

                int firstColumn = PairCipher.column(first, key);
                int firstRow = PairCipher.row(first, key);
                int secondColumn = PairCipher.column(second, key);
                int secondRow = PairCipher.row(second, key);
                if (firstRow == secondRow) {
                    int firstShifted = PairCipher.shift(firstColumn, key);
                    int secondShifted = PairCipher.shift(secondColumn, key);
                    int firstCell = PairCipher.cellAt(firstShifted, firstRow, key);
                    int secondCell = PairCipher.cellAt(secondShifted, secondRow, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                } else if (firstColumn == secondColumn) {
                    int firstShifted = PairCipher.shift(firstRow, key);
                    int secondShifted = PairCipher.shift(secondRow, key);
                    int firstCell = PairCipher.cellAt(firstColumn, firstShifted, key);
                    int secondCell = PairCipher.cellAt(secondColumn, secondShifted, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                } else {
                    int firstCell = PairCipher.cellAt(firstColumn, secondRow, key);
                    int secondCell = PairCipher.cellAt(secondColumn, firstRow, key);
                    result[i] = letters[firstCell];
                    result[i + 1] = letters[secondCell];
                }
            }
        }
        return new String(result);
    }
}
