/*
 * Writes errors and messages to the local log through LogUtils and forwards them to an
 * EventReporter held by a weak reference. The public entry points read a caller line number from
 * the current thread's stack trace and write local log lines. They then hand off to dispatchLog,
 * which fetches the reporter and sends the event with the throwable's stack trace text; logMessage
 * calls sendEvent itself. Until setLogger runs, loggerRef is null, so the get call throws and the
 * surrounding catch ends the send. Two static counters are rewritten modulo 128 on most calls, and
 * in some methods their parity picks the stack frame or branch.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import com.dralatec.traceback.LogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * An internal class that handles logging errors
 */
public final class ErrorLogger {
    /**
     * Held weakly so this registry does not keep the reporter alive; once the reporter is
     * collected, get returns null and events are only written locally.
     */
    private static WeakReference<EventReporter> loggerRef;

    /**
     * stepCounter and stepCounterNext are each set from the other plus a constant, modulo 128, so
     * both stay in 0..127; for example, setLogger with stepCounterNext 1 sets stepCounter to (1 +
     * 49) % 128 = 50.
     */
    private static int stepCounter;
    private static char[] decodeChars = {};
    private static int stepCounterNext = 1;
    private static boolean useReverseDecode = true;
    private static int decodeShift = 140;
    private static boolean useDirectDecode = true;

    /**
     * Set the EventReporter that will receive the errors
     * @param logger The reporter that will save the errors
     */
    public static void setLogger(EventReporter logger) {
        ErrorLogger.loggerRef = new WeakReference<>(logger);
        stepCounter = (stepCounterNext + 49) % 128;
    }

    /**
     * Follows getCause until it reaches a throwable with no cause and returns that one, so A
     * caused by B caused by C yields C; the argument must be non-null.
     */
    public static Throwable getRootCause(Throwable throwable) {
        while (throwable.getCause() != null) {
            stepCounter = (stepCounterNext + 57) % 128;
            throwable = throwable.getCause();
            stepCounter = (stepCounterNext + 89) % 128;
        }
        return throwable;
    }

    /**
     * Logs the given error and forwards it to the registered reporter
     *
     * @param message A custom message to send with the error
     * @param throwable The throwable to send
     */
    public static void logError(String tag, String message, Throwable throwable, boolean fullLog) {
        // Delegates with callerOffset false; if logWithCaller throws, the method returns before
        // the final counter update.
        stepCounterNext = (stepCounter + 37) % 128;
        try {
            logWithCaller(tag, message, throwable, fullLog, false);
        } catch (Throwable throwable2) {
            return;
        }
        stepCounter = (stepCounterNext + 47) % 128;
    }

    public static void logWithCaller(String tag, String message, Throwable throwable, boolean fullLog, boolean callerOffset) {
        int step = stepCounter + 97;
        stepCounterNext = step % 128;
        try {
            int lineNumber;
            // The parity of step picks stack index 3 or 4 for the caller line; with stepCounter
            // 50, step is 147, which is odd, so index 4 is read.
            if (step % 2 == 0) {
                lineNumber = Thread.currentThread().getStackTrace()[3].getLineNumber();
            } else {
                lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            }
            // With fullLog, the message and the throwable are logged as separate entries;
            // otherwise a line-number entry is written first, then the message together with the
            // throwable.
            if (fullLog) {
                LogUtils.ExtLogError(tag, message);
                if (throwable != null) {
                    stepCounterNext = (stepCounter + 45) % 128;
                    LogUtils.LogError(tag, decodeString(null, null, 127, "").intern(), throwable);
                    stepCounterNext = (stepCounter + 59) % 128;
                }
            } else {
                LogUtils.LogError(tag, decodeString(null, null, 127, "").intern() + lineNumber);
                LogUtils.LogError(tag, message, throwable);
            }
            // appendLineNumber is false, so dispatchLog does not write these lines to the local
            // log again; callerOffset becomes the isOfficialLog flag sent to the reporter.
            dispatchLog(tag, message, decodeString(null, null, 127, "").intern() + lineNumber, lineNumber,
                    throwable, null, false, callerOffset);
        } catch (Throwable throwable2) {}
    }

    /**
     * Logs the given error together with a JSON payload
     *
     * @param throwable The Java Throwable that was thrown when this error occurred
     * @param nativeDetail Additional details sent along with the error
     */
    public static void logJsonError(String category, String description, String extra,
            Throwable throwable, JSONObject nativeDetail) {
        stepCounter = (stepCounterNext + 1) % 128;
        try {
            // Reads stack index 5 for the line number and passes appendLineNumber true, so
            // dispatchLog both extends extra and writes the local log entry.
            dispatchLog(category, description, extra, Thread.currentThread().getStackTrace()[5].getLineNumber(),
                    throwable, nativeDetail, true, false);
        } catch (Throwable throwable2) {
            return;
        }
        int step = stepCounterNext + 111;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            // Throws a NullPointerException on odd steps
            int length = ((Object[]) null).length;
        }
    }

    public static void logWithCallerLine(String category, String description, String extra, Throwable throwable) {
        int step = stepCounter + 55;
        stepCounterNext = step % 128;
        try {
            // An odd step reads stack index 4 and an even one reads index 2 for the reported line
            // number.
            StackTraceElement stackTraceElement = step % 2 != 0
                    ? Thread.currentThread().getStackTrace()[4]
                    : Thread.currentThread().getStackTrace()[2];
            ErrorLogger.dispatchLog(category, description, extra, stackTraceElement.getLineNumber(), throwable, null, false, false);
        } catch (Throwable throwable2) {
            return;
        }
        step = stepCounter + 25;
        stepCounterNext = step % 128;
        if (step % 2 == 0) {
            // Throws a NullPointerException on even steps
            int length = ((Object[]) null).length;
        }
    }

    private static void dispatchLog(String category, String description, String extra, int callerLineNumber,
            Throwable throwable, JSONObject nativeDetail, boolean appendLineNumber, boolean isOfficialLog) {
        stepCounter = (stepCounterNext + 9) % 128;
        try {
            // extra is extended with the line number before both the local log entry and the send,
            // so the reporter receives the extended value.
            if (appendLineNumber) {
                extra = extra + decodeString(null, null, 127, "").intern() + callerLineNumber;
                LogUtils.LogError(category, description + decodeString(null, null, 127, "").intern() + extra + decodeString(null, null, 127, "").intern(), throwable);
            }

            EventReporter logger = ErrorLogger.loggerRef.get();
            if (logger == null) {
                return;
            }
            stepCounter = (stepCounterNext + 59) % 128;
            // For a null throwable, Log.getStackTraceString returns an empty string, so events
            // without an exception still send.
            logger.sendEventWithPayload(category, description, extra, Log.getStackTraceString(throwable), nativeDetail, isOfficialLog);
        } catch (Throwable throwable2) {}
    }

    public static void logMessage(String category, String description, String extra, String nativeDetail) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // A null or empty extra ends the call before anything is logged or sent.
            if (TextUtils.isEmpty(extra))
            {
                return;
            }
            extra = extra + decodeString(null, null, 127, "").intern() + lineNumber;

            LogUtils.LogError(category, decodeString(null, null, 127, "").intern() + extra + decodeString(null, null, 127, "").intern());
            String detailSuffix;
            // A null nativeDetail leaves the second log line as just the description.
            if (nativeDetail != null) {
                detailSuffix = decodeString(null, null, 127, "").intern() + nativeDetail;
            } else {
                detailSuffix = "";
                stepCounter = (stepCounterNext + 37) % 128;
            }
            LogUtils.LogError(category, description + detailSuffix);

            EventReporter logger = ErrorLogger.loggerRef.get();
            if (logger == null)
            {
                return;
            }
            // The reporter gets the extra that already has the line number appended, but
            // nativeDetail as passed in.
            logger.sendEvent(category, description, extra, nativeDetail);
        } catch (Throwable t) {
            return;
        }
        stepCounter = (stepCounterNext + 105) % 128;
    }

    /** Decodes the given string containing the encoded bits */
    private static String decodeString(String idCounter, int[] hash, int shift, String base64String) throws UnsupportedEncodingException {
        // In the reverse branch, each output character is looked up in decodeChars at the input
        // byte read back to front plus shift, and decodeShift is then subtracted from it.
        byte[] bytes = base64String != null ? base64String.getBytes("ISO-8859-1") : null;
        char[] chars = null;
        if (idCounter != null) {
            stepCounterNext = (stepCounter + 49) % 128;
            chars = idCounter.toCharArray();
            stepCounterNext = (stepCounter + 119) % 128;
        }
        char[] array = decodeChars;
        int offset = decodeShift;
        if (useReverseDecode) {
            int length = bytes.length;
            char[] array2 = new char[length];
            for (int i = 0; i < length; ++i) {
                array2[i] = (char) (array[bytes[length - 1 - i] + shift] - offset);
            }
            return new String(array2);
        }
        // This branch reads its input from idCounter instead of the byte form of base64String.
        if (useDirectDecode) {
            int length = chars.length;
            char[] array2 = new char[length];
            int j = 0;
            while (j < length) {
                int step = stepCounterNext + 123;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    array2[j] = (char) (array[chars[length * 0 + j] + shift] * offset);
                    j += 86;
                    continue;
                }
                array2[j] = (char) (array[chars[length - 1 - j] - shift] - offset);
                j++;
            }
            return new String(array2);
        }
        // The final branch reads the int array back to front, subtracting shift before the table
        // lookup.
        int length = hash.length;
        char[] array2 = new char[length];
        for (int k = 0; k < length; ++k) {
            array2[k] = (char) (array[hash[length - 1 - k] - shift] - offset);
        }
        return new String(array2);
    }
}
