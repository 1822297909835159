package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Main-thread task used when a batch response is not 2xx, including 403. It builds a message from
 * a decoded prefix, the numeric status, a decoded separator and the server's message. It then
 * reports the message with the record to the batch's original status listener through onResult,
 * which TracebackManager treats as failure.
 */
final class ResponseLogTask extends SafeRunnable {

    private static final long KEY = -6314696808350150424L;

    private SendResponseHandler handler;
    private EventRecord record;
    private int status;
    private String message;

    ResponseLogTask(SendResponseHandler handler, EventRecord record, int status, String message) {
        this.handler = handler;
        this.record = record;
        this.status = status;
        this.message = message;
    }

    @Override
    public final void safeRun() {
        // Example: status 500 and message "x" give the prefix, then "500", then the separator,
        // then "x".
        this.handler.generator.statusListener.onResult(record,
                new StringBuilder().append(decode("").intern()).append(status)
                        .append(decode("").intern()).append(message).toString());
    }

    /**
     * Shuffles the chars with this class's KEY and pads to at least four. The first four chars are
     * XORed cyclically over the rest, together with (i-4) times KEY, and are then dropped.
     */
    private static String decode(String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] decoded = CharShuffler.permuteChars(KEY, chars);
        decoded = java.util.Arrays.copyOf(decoded, Math.max(decoded.length, 4)); // a missing table reads as zeros
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * KEY);
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
