/*
 * TracebackManager installs this as the process-wide uncaught exception handler. On a crash it
 * logs the throwable with its caller line and runs the owner's background handling, which forces a
 * flush of stored events. It then passes the crash to the handler that was installed before it.
 */
package com.dralatec.traceback.ads;

final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final long KEY = 642718259063528264L;

    private TracebackManager owner;

    CrashHandler(TracebackManager owner) {
        this.owner = owner;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        ErrorLogger.logWithCallerLine(decode("").intern(),
                decode("").intern(), decode("").intern(), e);

        owner.onBackground();
        // Handing over to the earlier handler keeps the platform's usual crash handling in place
        // after logging.
        owner.defaultHandler.uncaughtException(thread, e);
    }

    /**
     * Passes the chars through CharShuffler.permuteChars with KEY and pads the result to at least
     * four chars. Each char from index 4 onward is XORed with one of the first four chars, taken
     * in turn by i % 4, and with (i-4) times KEY. For example, i = 6 uses decoded[2] and 2*KEY.
     * The four-char key block is dropped from the returned string.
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
