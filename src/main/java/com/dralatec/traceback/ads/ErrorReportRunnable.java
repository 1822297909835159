/*
 * Reports a send with no result back to the listener. FetchTask posts it to the main thread when
 * the provider returns no event. safeRun takes the record's status code, or -1 when there is no
 * record. It then passes the record, and a decoded label followed by that code, to onResult.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ErrorReportRunnable extends SafeRunnable {
    private FetchTask owner;
    private EventRecord item;
    private StatusListener callback;

    ErrorReportRunnable(FetchTask owner, EventRecord item, StatusListener callback) {
        this.owner = owner;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void safeRun() throws Exception {
        // A null record gives -1, so getStatus() is only called on a non-null record and the
        // listener always gets a code.
        int code = (item == null) ? (-1) : item.getStatus().getCode();
        callback.onResult(item, decodeLabel("").intern() + code);
    }

    // Decodes pairs of chars with the cipher keys; the first decoded char holds the length.
    private static String decodeLabel(String input) {
        int i, length;
        char[] source = null;

        source = ((input!=null)) ? input.toCharArray() : null;

        source = java.util.Arrays.copyOf(source, Math.max(source.length, 2)); // a missing table reads as zeros
        length = source.length;

        char[] workSpace = null;
        workSpace = new char[length];

        char[] pair = new char[2];
        // Each pass reads index i + 1, so the loop needs the padded source to have an even length.
        for (i = 0; i < length; i += 2) {
            pair[0] = source[i];
            pair[1] = source[i + 1];
            PairCipher.transform(pair, keyD, keyC, keyB, keyA);
            workSpace[i] = pair[0];
            workSpace[i + 1] = pair[1];
        }

        // The first decoded char is the count of chars after it, so the string starts at offset 1.
        length = (int) workSpace[0];
        return new String(workSpace, 1, length);
    }

    /**
     * These are passed to PairCipher.transform in the order keyD, keyC, keyB, keyA.
     */
    private static char keyA = (char) 54433;
    private static char keyB = (char) 23511;
    private static char keyC = (char) 2573;
    private static char keyD = (char) 21396;
}
