/*
 * Keeps string values in preferences obtained from UrlUtils.getPreferences and reports one of
 * them. storeExtra copies a string extra from an Intent into a preference, but only while that
 * preference is unset. start reads a stored preference and posts a ReportTask. That task turns the
 * value into key/value pairs through readEntries and parseEntries, hands them to the callback,
 * then calls clearStored. Every key and separator used here comes from decodeString.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.LogUtils;

import java.util.HashMap;
import java.util.Map;

public final class PrefsReporter implements Reporter2 {

        /**
         * Reads with a null default, so when nothing is stored ReportTask gets null and reports
         * nothing; the read happens now, while reporting and clearing wait until ThreadHelper runs
         * the task.
         */
        @Override
        public final void start(Context context, final ReportCallback callback) {
            String getStringResult = UrlUtils.getPreferences(context).getString(decodeString("").intern(), null);
            ThreadHelper.postToMainThread(new ReportTask(this, getStringResult, callback, context));
            int state = callState + 67;
            callIndex = state % 128;
        }

        // Parses the stored value into key/value pairs; the result is used by ReportTask.
        static Map<String, String> readEntries(String stored) {
            int state = callIndex + 29;
            callState = state % 128;
            Map<String, String> entries = parseEntries(stored);
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return entries;
        }

        /**
         * Splits the whole value into pairs, then each pair into parts whose first part is the
         * key; String.split treats both separators as regular expressions and drops trailing empty
         * parts. A later pair with the same key overwrites an earlier one in the HashMap.
         */
        static Map<String, String> parseEntries(String getStringResult) {
            Map<String, String> entries = new HashMap<String, String>();
            String[] pairs = getStringResult.split(decodeString("").intern());
            for (int i = 0, keysLength = pairs.length; i < keysLength; ) {
                int state = callIndex + 17;
                callState = state % 128;
                String pair = pairs[i];
                try {
                    String key;
                    String value;
                    if (state % 2 != 0) {
                        String[] parts = pair.split(decodeString("").intern());
                        key = parts[0];
                        value = parts[1];
                    } else {
                        String[] parts = pair.split(decodeString("").intern());
                        key = parts[0];
                        value = parts[0];
                    }
                    entries.put(key, value);
                    int next = callState + 5;
                    callIndex = next % 128;
                } catch (Exception e) {
                    // A pair that splits into too few parts throws inside the try; it is logged
                    // with its text and skipped, so one bad pair does not stop the rest.
                    LogUtils.LogError(decodeString("").intern(),
                            new StringBuilder().append(decodeString("").intern()).append(pair).toString(), e);
                }
                i++;
            }

            return entries;
        }

        /**
         * An existing stored value is left untouched, so only the first non-null extra is kept. A
         * null intent or null extra writes nothing, and any Throwable is caught and logged as two
         * entries, the second with the exception.
         */
        public static void storeExtra(Context context, Intent intent) {
            if (intent != null) {
                try {
                    if (UrlUtils.getPreferences(context).getString(decodeString("").intern(), null) == null) {
                        String token = intent.getStringExtra(decodeString("").intern());

                        if (token != null) {
                            int state = callState + 15;
                            callIndex = state % 128;
                            UrlUtils.getPreferences(context).edit().putString(decodeString("").intern(), token).apply();
                            state = callState + 35;
                            callIndex = state % 128;
                        }
                    } else {
                        int state = callState + 39;
                        callIndex = state % 128;
                        state = callIndex + 105;
                        callState = state % 128;
                        if (state % 2 == 0) {
                            ((PrefsReporter) null).superHashCode();
                        }
                    }
                } catch (Throwable e) {
                    LogUtils.LogError(decodeString("").intern(), decodeString("").intern());
                    LogUtils.LogError(decodeString("").intern(), decodeString("").intern(), e);
                }
            }
        }

        // Removes the stored value once it has been reported.
        static void clearStored(Context context) {
            int state = callState + 59;
            callIndex = state % 128;
            // A null written through putString clears the key, so a later getString with a null
            // default returns null.
            UrlUtils.getPreferences(context).edit().putString(decodeString("").intern(), null).apply();
            state = callIndex + 121;
            callState = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

    /**
     * PairCipher.transform receives these four chars in the order keyB, keyA, keyC, keyD, so
     * changing any of them changes every string decodeString returns.
     */
    private static char keyA = '\udd83';
    private static char keyB = '\u8fbe';
    private static char keyC = '\u9961';
    private static char keyD = '\u5dab';
    // Obfuscator state counters.
    static int callState;
    static int callIndex;
    static {
        callState = 1;
    }

    // Decodes the string two chars at a time; the first decoded char holds the length.
    static String decodeString(String encoded) {
        Object source = encoded;
        if (encoded != null) {
            int state = callState + 107;
            callIndex = state % 128;
            source = encoded.toCharArray();
            if (state % 2 != 0) {
                ((PrefsReporter) null).superHashCode();
            }
        }
        char[] chars = (char[]) source;
        // Sized to at least two chars, so decoded[0] can be read even when the input is shorter.
        char[] decoded = new char[Math.max(2, chars.length)];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            int state = callIndex + 45;
            callState = state % 128;
            pair[0] = chars[i];
            int next = i + 1;
            // Each step reads two chars, so the encoded input must have an even length or this
            // index goes out of bounds.
            pair[1] = chars[next];
            PairCipher.transform(pair, keyB, keyA, keyC, keyD);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        char length = decoded[0];
        // Takes `length` chars starting at index 1. Example: six input chars whose first decoded
        // char has value 4 yield decoded[1..4]. A length above decoded.length - 1 makes the String
        // constructor throw IndexOutOfBoundsException.
        String result = new String(decoded, 1, length);
        int state = callState + 69;
        callIndex = state % 128;
        if (state % 2 != 0) {
            int crash = 85 / 0;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
