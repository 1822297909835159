package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class DelayedFlushTask extends SafeRunnable {

    private static final char GRID_WIDTH = '\u0005';
    private static final char[] ALPHABET = {};

    private DelayedSendCallback outer;

    DelayedFlushTask(DelayedSendCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void safeRun() {
        try {
            this.outer.owner.flushEvents();
        } catch (Throwable e) {
            LogUtils.LogError(decode((byte) 37, "", 16).intern(), decode((byte) 9, "", 31).intern(), e);
            outer.owner.setFlushing(false);
        }
    }

    private static String decode(byte shift, String text, int length) {
        char[] input = text != null ? text.toCharArray() : null;
        char[] alphabet = ALPHABET;
        char width = GRID_WIDTH;
        input = java.util.Arrays.copyOf(input, Math.max(input.length, length)); // a missing table reads as zeros
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                char first = input[pos];
                int next = pos + 1;
                char second = input[next];
                if (first != second) {
                    int firstRow = ModularMath.divide(first, width);
                    int firstColumn = ModularMath.remainder(first, width);
                    int secondRow = ModularMath.divide(second, width);
                    int secondColumn = ModularMath.remainder(second, width);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            // same row: take the following columns
                            int nextFirstColumn = ModularMath.previousIndex(firstColumn, width);
                            int nextSecondColumn = ModularMath.previousIndex(secondColumn, width);
                            result[pos] = alphabet[ModularMath.linearCombine(firstRow, nextFirstColumn, width)];
                            result[next] = alphabet[ModularMath.linearCombine(secondRow, nextSecondColumn, width)];
                        } else {
                            // rectangle: swap the columns
                            result[pos] = alphabet[ModularMath.linearCombine(firstRow, secondColumn, width)];
                            result[next] = alphabet[ModularMath.linearCombine(secondRow, firstColumn, width)];
                        }
                    } else {
                        // same column: take the following rows
                        int nextFirstRow = ModularMath.previousIndex(firstRow, width);
                        int nextSecondRow = ModularMath.previousIndex(secondRow, width);
                        result[pos] = alphabet[ModularMath.linearCombine(nextFirstRow, firstColumn, width)];
                        result[next] = alphabet[ModularMath.linearCombine(nextSecondRow, secondColumn, width)];
                    }
                } else {
                    result[pos] = (char) (first - shift);
                    result[next] = (char) (second - shift);
                }
            }
        }
        return new String(result);
    }
}
