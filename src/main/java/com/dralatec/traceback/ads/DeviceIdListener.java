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
            if (owner.reported) {
                return; // an earlier request's answer was reported already
            }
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
        char[] source = encoded != null ? java.util.Arrays.copyOf(encoded.toCharArray(), Math.max(length, encoded.length())) : null; // a missing string reads as zeros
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
