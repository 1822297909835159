/*
 * Reports one stored value when SafeRunnable invokes safeRun. The raw value and its parsed pairs
 * go to the callback under a label from decodeChars, with a null URL. The value is then cleared;
 * the constructor only keeps its arguments.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

 final class ReportTask  extends SafeRunnable {
        private PrefsReporter owner;

        private String stored;
        private ReportCallback callback;
        private Context context;

        ReportTask(PrefsReporter owner, String stored, ReportCallback callback, Context context) {
            this.owner = owner;
            this.stored = stored;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public final void safeRun() {
            int state = callIndex + 87;
            callState = state % 128;

            // A null value means nothing was stored, so neither the callback nor clearStored runs.
            if (stored != null) {
                final Map<String, String> params = new HashMap<String, String>();
                params.put(decodeChars(8, '\u4b9d', 0).intern(), stored);
                // Added after the raw value, so a parsed pair with the same key replaces it.
                params.putAll(PrefsReporter.readEntries(stored));
                callback.onReport(decodeChars(2, '\0', 8).intern(), params, null);

                // Runs only after onReport returns, so a callback that throws leaves the value
                // stored.
                PrefsReporter.clearStored(context);
            }

            state = callIndex + 33;
            callState = state % 128;
            if (state % 2 != 0) {
                ((ReportTask) null).superHashCode();
            }

        }
         private static char[] charKey = new char[]{};
         private static long longKey = -6485480712184909515L;

        /**
         * Builds i chars, each the table entry at j + off XORed with longKey * j and with e,
         * keeping the low 16 bits; at j = 0 the middle term is zero.
         */
        private static String decodeChars(int i, char e, int off) {
            final char[] out = new char[i];
            for (int j = 0; j < i; j ++ ) {
                int state = callState + 125;
                callIndex = state % 128;
                out[j] = (char) ((j + off < charKey.length ? charKey[j + off] : 0) ^ longKey * j ^ e); // a missing table reads as zeros
            }
            String result = new String(out);
            int state = callState + 65;
            callIndex = state % 128;
            if (state % 2 == 0) {
                ((ReportTask) null).superHashCode();
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }

         // Obfuscator state counters.
         private static int callIndex=1;
         private static int callState;

    }
