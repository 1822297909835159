package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.AppMetricaDeviceIDListener;

final class DeviceIdListener implements AppMetricaDeviceIDListener {
    private static char cipherKey = '\u0005';
    private static char[] alphabet = {};

    private DeviceIdReporter owner;
    private ReportCallback callback;

    DeviceIdListener(DeviceIdReporter owner, ReportCallback onReported) {
        this.owner = owner;
        this.callback = onReported;
    }

    @Override
    public final void onLoaded(@Nullable String deviceId) {
        try {
            owner.sendReport(callback, owner.collectMetricaFields(), deviceId);
            owner.reported = true;
        } catch (Throwable throwable) {
            ErrorLogger.logJsonError(decode((byte) 62, "", 21).intern(), decode((byte) 101, "", 26).intern(), decode((byte) 67, "", 10).intern(), throwable, null);
        }
    }

    @Override
    public final void onError(@NonNull AppMetricaDeviceIDListener.Reason reason) {
        // nop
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
